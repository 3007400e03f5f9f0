/*
 * Drives the question screen under Robolectric against the test backend that Answering.start()
 * brings up. Each test opens the screen through Answering.open with varying arguments and checks
 * the progress counter in tv_content, the clock, dialogs and the screens it starts. Screens are
 * chained by taking the next started activity with next and handing results back with
 * receiveResult. Within one test, state carries from one open to the next: a handed-in wrong
 * answer, the last collect toggle, a not-mastered mark or an unfinished answer shows up when the
 * screen is opened again.
 */
package com.velvanex.mbaexamlib.ui.activity.question;

import static com.velvanex.mbaexamlib.ui.activity.question.Answering.idle;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.next;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.open;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.page;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.tap;
import static com.velvanex.mbaexamlib.Screens.text;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.AllQuestionBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.QuestionsItemsBean.setIsOnclickItem;
import com.velvanex.mbaexamlib.ui.activity.question.answer_sheet.MistakesNewActivity;
import com.velvanex.mbaexamlib.ui.activity.question.result.ModificationMathActivity;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.dialog.NoQuestionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Answering: a paper with passages and its answer sheet, the practice sets, collects, saved progress. */
@RunWith(RobolectricTestRunner.class)
public class SyntheticalQuestionActivityTest {

    @Test
    public void answerPassagesMoveOnAndSeeTheAnswerSheet() {
        Answering.start();
        // Opened on pagerId 8, the screen shows a popup window at once, and the next line checks
        // that it is showing.
        SyntheticalQuestionActivity q = open(1, 1, 16, "pagerId", 8);
        assertTrue(shadowOf(q.getApplication()).getLatestPopupWindow().isShowing());
        ViewPager pages = q.findViewById(R.id.view_pager);
        // The pager has 4 pages while the counter reads 1/7, because the counter counts questions
        // and not pages: the first page alone holds three blanks, one per child fragment.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("1/7", text(q, R.id.tv_content));
        // The cloze passage has a page per blank; the last answer moves on to the reading passage.
        for (int blank = 0; blank < 3; blank++) {
            // Each blank is a child fragment of the first page, found by its "ItemPosition"
            // argument inside the fragment whose "position" is 0; answering it happens in that
            // child's mRcy list.
            View child = page(page(q.getSupportFragmentManager(), "position", 0).getChildFragmentManager(), "ItemPosition", blank).getView();
            tap(q, child, R.id.mRcy, blank);
        }
        assertEquals("4/7", text(q, R.id.tv_content));
        // The pattern accepts 00:01 to 00:09, so it fails both if the clock never started and if
        // the earlier steps took ten seconds or more.
        assertTrue(text(q, R.id.tv_time).matches("00:0[1-9]"));
        // Paused and resumed without a stop (a share sheet over it), the clock still counts one second a second
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(q);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(q);
        // The private counter is read by reflection so the expected time does not depend on how
        // long the steps before took.
        int before = ReflectionHelpers.getField(q, "mUserTime");
        // Advancing 10.5 s instead of 10 lets the tenth tick land even when ticks are offset from
        // this moment; with before = 5 the label must equal Utils.getTimeMinute(15).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500));
        assertEquals(Utils.getTimeMinute(before + 10), text(q, R.id.tv_time));

        q.findViewById(R.id.ll_answer_sheet).performClick();
        MistakesNewActivity sheet = next(q, MistakesNewActivity.class);
        RecyclerView groups = sheet.findViewById(R.id.mRcy);
        // Group 0's first number gets the e6e6e6 circle and group 1's first number gets the errors
        // circle, so the two groups are drawn in different states.
        assertEquals(R.drawable.shape_circle_color_e6e6e6, cell(groups, 0));
        assertEquals(R.drawable.shape_circle_errors, cell(groups, 1));
        // Tapping a question on the sheet goes back to it.
        ((RecyclerView) groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mRcy))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        // The question screen started the sheet for a result, so the test passes the sheet's
        // result intent back itself, since activities built separately in Robolectric do not route
        // results to each other.
        shadowOf(q).receiveResult(shadowOf(q).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(sheet).getResultIntent());
        // The looper is drained so the jump that the result triggers has run before the counter is
        // read.
        idle(q);
        // The first question of group 2 on the sheet is question 6 of 7.
        assertEquals("6/7", text(q, R.id.tv_content));
    }

    @Test
    public void practiceSetsOfEveryEntrance() {
        Answering.start();
        // With entrance 8 and no extra, the set is empty at first, so a NoQuestionsDialog appears;
        // the last line of this test shows the same open filled once a wrong answer has been
        // handed in.
        open(1, 8, 54, null, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoQuestionsDialog);
        assertEquals("1/4", text(open(1, 100, 54, "knowId", 0), R.id.tv_content));
        assertEquals("1/5", text(open(1, 4, 16, null, null), R.id.tv_content));
        assertEquals("1/2", text(open(2, 101, 54, "questionIds", "1,2"), R.id.tv_content));
        // A knowledge point's one question, answered wrong, is handed in from the answer sheet.
        SyntheticalQuestionActivity know = open(1, 3, 54, "knowId", 101);
        tap(know, page(know, 0), R.id.mOptionRcy, 0);
        MistakesNewActivity sheet = next(know, MistakesNewActivity.class);
        sheet.findViewById(R.id.tv_submit).performClick();
        idle(sheet);
        // Handing in asks for confirmation first; tv_ok confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The hand-in goes through the backend, so the result screen starts only after the reply
        // arrives.
        Backend.await(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        // The only answer was wrong, so the score is 0.
        assertEquals("0", text(next(sheet, ModificationMathActivity.class), R.id.tv_score));
        assertEquals("1/1", text(open(1, 8, 54, null, null), R.id.tv_content));
    }

    @Test
    public void collectAndMarkNotMastered() {
        Answering.start();
        SyntheticalQuestionActivity q = open(1, 1, 54, "pagerId", 1);
        // Three taps toggle the collect state on, off and on again, so only the middle pass
        // expects the uncollected icon.
        for (int i = 0; i < 3; i++) {
            q.findViewById(R.id.ll_collect).performClick();
            // Each tap shows a dialog while the request runs; waiting until it hides makes sure
            // the reply has been applied before the icon is checked.
            Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            idle(q);
            assertEquals(i == 1 ? R.drawable.ic_question_collect_un : R.drawable.ic_question_collect,
                    shadowOf(q.findViewById(R.id.iv_collect).getBackground()).getCreatedFromResId());
        }
        // The last toggle left the question collected, so the set opened with entrance 7 holds
        // exactly it.
        assertEquals("1/1", text(open(1, 7, 54, null, null), R.id.tv_content));

        page(open(2, 101, 54, "questionIds", "1"), 0).findViewById(R.id.ll_no_get).performClick();
        // The mark is saved asynchronously; waiting until the shared AllQuestionBean list reports
        // getIsGrasp() == 2 proves it took effect before the screen is reopened.
        Backend.await(() -> AllQuestionBean.getQuestionsItemsBeans().get(0).getIsGrasp() == 2);
        View again = page(open(2, 101, 54, "questionIds", "1"), 0);
        // On reopening, only ll_no_get shows, so the mark is read back and not just drawn locally.
        assertEquals(View.GONE, again.findViewById(R.id.ll_get).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_no_get).getVisibility());
    }

    @Test
    public void leavingMidwayKeepsTheAnswers() {
        Answering.start();
        SyntheticalQuestionActivity q = open(1, 1, 54, "pagerId", 2);
        // Only the first of the paper's two questions is answered, leaving one unanswered for the
        // leave prompt below.
        tap(q, page(q, 0), R.id.mOptionRcy, 1);
        q.onBackPressed();
        idle(q);
        assertEquals("还有1题未作答,确认要离开吗?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        // In this prompt tv_cancel is the button that leaves, and the screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(q.isFinishing());

        SyntheticalQuestionActivity back = open(1, 1, 54, "pagerId", 2);
        // Reopening the same paper restores the option that was picked, at index 1, as checked.
        RecyclerView options = page(back, 0).findViewById(R.id.mOptionRcy);
        assertTrue(((setIsOnclickItem) ((BaseQuickAdapter<?, ?>) options.getAdapter()).getData().get(1)).isChecked());
    }

    /** The background of the first question number in a group of the answer sheet. */
    private static int cell(RecyclerView groups, int group) {
        // Each row of the outer list holds its own mRcy list of question numbers; a row must be
        // laid out for its view holder to be found, so this only works for groups on screen.
        RecyclerView cells = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.mRcy);
        return shadowOf(cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_item_question_menu)
                .getBackground()).getCreatedFromResId();
    }
}
