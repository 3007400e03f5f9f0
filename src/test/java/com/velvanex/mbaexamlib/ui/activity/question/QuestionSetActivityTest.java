/*
 * Drives the special-practice settings from subject 54's hub. One point from the first group and
 * all of the second group are chosen, the count slider is dragged past its end and then touched at
 * a set spot, and saving finishes the screen. A second settings screen must show the saved count
 * and selection. The hub's random practice, started afterwards, must show 1/3 in its content
 * label.
 */
package com.velvanex.mbaexamlib.ui.activity.question;

import static com.velvanex.mbaexamlib.Screens.tap;
import static com.velvanex.mbaexamlib.Screens.later;
import static com.velvanex.mbaexamlib.Screens.started;
import static com.velvanex.mbaexamlib.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.ui.activity.home_sub.SubjectSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Special-practice settings, opened from a subject's hub, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionSetActivityTest {

    @Test
    public void chosenPointsAndCountShapeTheNextSpecialPractice() {
        Backend.start();
        Backend.login();
        SubjectSelectActivity hub = Robolectric.buildActivity(SubjectSelectActivity.class,
                SubjectSelectActivity.newInstate(RuntimeEnvironment.getApplication(), 54)).setup().get();
        // The hub adds its four fragments asynchronously; the first one is used as the maths page
        // throughout.
        Backend.await(() -> hub.getSupportFragmentManager().getFragments().size() == 4);
        // This view is kept so its random button can be tapped later, after the settings screen
        // has closed.
        View math = hub.getSupportFragmentManager().getFragments().get(0).getView();
        tap(math.findViewById(R.id.ll_question_set));
        QuestionSetActivity set = Robolectric.buildActivity(QuestionSetActivity.class,
                started(hub, QuestionSetActivity.class)).setup().get();
        // Waits for exactly two point groups and a visible bottom bar before touching anything.
        Backend.await(() -> set.mRcy.getChildCount() == 2 && set.mLlBottom.getVisibility() == View.VISIBLE);
        assertEquals("算术", text(set.mRcy.getChildAt(0), R.id.tv_name));

        // 整数与分数 from 算术, all of 代数, 25 questions
        tap(((ViewGroup) set.mRcy.getChildAt(0).findViewById(R.id.tag)).getChildAt(0));
        tap(set.mRcy.getChildAt(1).findViewById(R.id.ll_all_select));
        // Waits with later(50) before the select-all labels are read.
        later(50);
        // The second group now offers 取消全选, while the first, with only one point chosen, still
        // offers 全选.
        assertEquals("取消全选", text(set.mRcy.getChildAt(1), R.id.tv_is_all_select));
        assertEquals("全选", text(set.mRcy.getChildAt(0), R.id.tv_is_all_select));
        // Dragged on past the right end, the count stays at the scale's 30
        MotionEvent past = MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, set.mCustomQuestionNumber.getWidth() * 2f, 10, 0);
        set.mCustomQuestionNumber.dispatchTouchEvent(past);
        assertEquals(30, set.mCustomQuestionNumber.getNumberDistance());
        // A touch at four-fifths of the width plus one pixel is asserted to give a count of 25.
        Screens.touch(set.mCustomQuestionNumber, set.mCustomQuestionNumber.getWidth() * 4 / 5f + 1, 10);
        assertEquals(25, set.mCustomQuestionNumber.getNumberDistance());
        tap(set.findViewById(R.id.ll_save_set));
        // Waiting for finish ensures the save has completed before the screen is opened again.
        Backend.await(set::isFinishing);

        // Opened again, it shows what was saved; the hub's random practice draws from those points
        QuestionSetActivity again = Robolectric.buildActivity(QuestionSetActivity.class,
                QuestionSetActivity.newInstate(hub, 54, "数学")).setup().get();
        // The same readiness wait as before, so the saved values are read only after they load.
        Backend.await(() -> again.mRcy.getChildCount() == 2 && again.mLlBottom.getVisibility() == View.VISIBLE);
        assertEquals(25, again.mCustomQuestionNumber.getNumberDistance());
        assertEquals("取消全选", text(again.mRcy.getChildAt(1), R.id.tv_is_all_select));
        // The hub page is still alive, so its random button starts a practice using the saved
        // settings.
        tap(math.findViewById(R.id.ll_random));
        SyntheticalQuestionActivity practice = Robolectric.buildActivity(SyntheticalQuestionActivity.class,
                started(hub, SyntheticalQuestionActivity.class)).setup().get();
        // 1/3 in the content label shows that the practice loaded and opened at its first
        // question.
        Backend.await(() -> "1/3".equals(practice.mTvContent.getText().toString()));
    }
}
