/*
 * Takes the writing subject's basic assessment from ModificationActivity end to end. It starts the
 * hub with newInstate(…, 2), starts a question screen from the assessment button on the third tab
 * and types an essay. It then hands the essay in and lands on a fresh hub, which reads the result
 * back from the cache. There the user scores the essay in a dialog: empty input and a score above
 * the question's value are each refused with a toast before a valid score is accepted. Finally,
 * ModelEssayActivity shows the user's text beside the question's stored answer.
 */
package com.velvanex.mbaexamlib.ui.activity.question.basics;

import static com.velvanex.mbaexamlib.ui.activity.question.Answering.idle;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.next;
import static com.velvanex.mbaexamlib.Screens.text;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.AllQuestionBean;
import com.velvanex.mbaexamlib.ui.activity.question.Answering;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.ui.activity.question.model_ssay.ModelEssayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Basic assessment: take it, see the cached result, score one's essay, compare with the model. */
@RunWith(RobolectricTestRunner.class)
public class ModificationActivityTest {

    @Test
    public void writingAssessmentIsScoredByTheUser() {
        Answering.start();
        ModificationActivity hub = Robolectric.buildActivity(ModificationActivity.class,
                ModificationActivity.newInstate(RuntimeEnvironment.getApplication(), 2)).setup().get();
        tab(hub).findViewById(R.id.ll_evaluating).performClick();
        SyntheticalQuestionActivity q = Answering.show(next(hub, SyntheticalQuestionActivity.class));
        Answering.edit(q, Answering.page(q, 0), "诚信是立身之本。");

        // The sheet opens the hub again, which reads the result back from the cache.
        ModificationActivity result = Answering.handIn(q, ModificationActivity.class);
        View page = tab(result);
        // The essay counts 0 until the user scores it; a scored value is shown as 28.0, so the two
        // labels differ in form.
        assertEquals("0", text(page, R.id.tv_score));
        // Adapter position 2 of the page's list holds an inner mRcy list of the essays, and its
        // first row opens the scoring dialog.
        RecyclerView essays = ((RecyclerView) page.findViewById(R.id.mRcy)).findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.mRcy);
        essays.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(result);
        Dialog score = ShadowDialog.getLatestDialog();
        score.findViewById(R.id.tv_ok).performClick();
        // An empty score field is refused as not a valid integer before any range check.
        assertEquals("请输入有效的整数分数!", ShadowToast.getTextOfLatestToast());
        idle(result);
        ((EditText) score.findViewById(R.id.et_score)).setText("40");
        score.findViewById(R.id.tv_ok).performClick();
        // 40 is above the question's value and is refused; the dialog stays open, so the same
        // dialog is reused for the next try.
        assertEquals("输入的分数大于题目分数值!", ShadowToast.getTextOfLatestToast());
        idle(result);
        ((EditText) score.findViewById(R.id.et_score)).setText("28");
        score.findViewById(R.id.tv_ok).performClick();
        // The accepted score is saved through the backend, so the test waits for the success toast
        // before reading the page.
        Backend.await(() -> "分数修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("28.0", text(page, R.id.tv_score));
        // Scoring the essay also bumps tv_answer_right to 1.
        assertEquals("1", text(page, R.id.tv_answer_right));

        // The page is refreshed after scoring; draining the looper lets the rebuilt row be found
        // before its contrast button is tapped.
        idle(result);
        essays.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_answer_contrast).performClick();
        ModelEssayActivity compare = next(result, ModelEssayActivity.class);
        assertEquals("诚信是立身之本。", text(compare, R.id.tv_user_answer));
        // The model side shows the answer held in the shared AllQuestionBean list for the first
        // question.
        assertEquals(AllQuestionBean.getQuestionsItemsBeans().get(0).getAnswer(), text(compare, R.id.tv_answer));
    }

    /** The writing subject's page once the hub has its tabs. */
    private static View tab(ModificationActivity hub) {
        ViewPager tabs = hub.findViewById(R.id.view_pager);
        // The tabs come from the backend, so the pager has no adapter until that reply arrives.
        Backend.await(() -> tabs.getAdapter() != null);
        // Selecting tab 2 makes the pager create that fragment, which is then found by its "subId"
        // argument of 15.
        tabs.setCurrentItem(2);
        idle(hub);
        return Answering.page(hub.getSupportFragmentManager(), "subId", 15).getView();
    }
}
