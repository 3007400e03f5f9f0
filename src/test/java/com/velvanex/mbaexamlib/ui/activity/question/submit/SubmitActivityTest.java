/*
 * Types a long answer for question 2 of a paper and checks that the text lands both on the page
 * and on the question's item. It also checks that blank input clears the answer. The item comes
 * from the static list in AllQuestionBean.getQuestionsItemsBeans, which is read only after
 * Answering.open has built the question screen. Answering.edit supplies the typed text for the
 * given page.
 */
package com.velvanex.mbaexamlib.ui.activity.question.submit;

import static com.velvanex.mbaexamlib.ui.activity.question.Answering.edit;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.idle;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.page;
import static com.velvanex.mbaexamlib.Screens.text;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.AllQuestionBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.mbaexamlib.ui.activity.question.Answering;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Long answers: the editor hands its text back to the question; an empty text unanswers it. */
@RunWith(RobolectricTestRunner.class)
public class SubmitActivityTest {

    @Test
    public void typedAnswerGoesBackToTheQuestion() {
        Answering.start();
        SyntheticalQuestionActivity q = Answering.open(1, 1, 16, "pagerId", 8);
        ViewPager pages = q.findViewById(R.id.view_pager);
        // Page 2 holds the question with the text editor. The pager is moved there and idled so
        // its view exists before page(q, 2) reads it.
        pages.setCurrentItem(2);
        idle(q);
        View translation = page(q, 2);
        QuestionsItemsBean item = AllQuestionBean.getQuestionsItemsBeans().get(2);
        edit(q, translation, "时间是我们拥有的最宝贵的东西。");
        assertEquals("时间是我们拥有的最宝贵的东西。", text(translation, R.id.tv_editor));
        assertEquals("时间是我们拥有的最宝贵的东西。", item.getUseranswer());
        // After the answer is given, the pager moves on by one page, from 2 to 3.
        assertEquals(3, pages.getCurrentItem());

        // A single space counts as empty. The editor then shows "", and the item is no longer
        // marked as answered.
        edit(q, translation, " ");
        assertEquals("", text(translation, R.id.tv_editor));
        assertFalse(item.isOnclick());
    }
}
