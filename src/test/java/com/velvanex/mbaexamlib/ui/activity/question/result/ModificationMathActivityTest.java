/*
 * Answers part of a paper in SyntheticalQuestionActivity, hands it in, and checks the
 * ModificationMathActivity result screen, then opens the review of wrong answers. Answering.open
 * starts the question screen with paper 20 under the "pagerId" key, and tap picks an option row on
 * one question page. handIn submits the paper and returns the result screen that follows. The cell
 * helper reads which drawable resource a question number in the result list was created from, so
 * each question's verdict is checked by resource id.
 */
package com.velvanex.mbaexamlib.ui.activity.question.result;

import static com.velvanex.mbaexamlib.ui.activity.question.Answering.page;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.tap;
import static com.velvanex.mbaexamlib.Screens.text;
import static com.velvanex.mbaexamlib.ui.activity.question.Answering.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.ui.activity.question.Answering;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Submitting a paper: the stand-in scores it; the result shows score, verdicts and the wrong one. */
@RunWith(RobolectricTestRunner.class)
public class ModificationMathActivityTest {

    @Test
    public void submitScoresThePaperAndReviewsTheWrongAnswer() {
        Answering.start();
        SyntheticalQuestionActivity q = Answering.open(1, 1, 153, "pagerId", 20);
        // Question 0 gets its first option.
        tap(q, page(q, 0), R.id.mOptionRcy, 0);
        // All four options of question 1 are tapped in order. The counts below show how the screen
        // scores that page.
        for (int option = 0; option < 4; option++) {
            tap(q, page(q, 1), R.id.mOptionRcy, option);
        }
        ((ViewPager) q.findViewById(R.id.view_pager)).setCurrentItem(2);
        tap(q, page(q, 2), R.id.mOptionRcy, 0);
        ModificationMathActivity result = Answering.handIn(q, ModificationMathActivity.class);

        // The paper scores 6 of a full 23.0. Two questions are right, one wrong and one left
        // empty, four in all.
        assertEquals("6", text(result, R.id.tv_score));
        assertEquals("满分23.0分", text(result, R.id.tv_total));
        assertEquals("2", text(result, R.id.tv_answer_right));
        assertEquals("1", text(result, R.id.tv_answer_wrong));
        assertEquals("1", text(result, R.id.tv_answer_empty));
        RecyclerView rows = result.findViewById(R.id.mRcy);
        // Rows 2 and 6 of the result list are checked by the drawable their first question number
        // was created from, and the two verdicts differ.
        assertEquals(R.drawable.shape_circle_errors_select, cell(rows, 2));
        assertEquals(R.drawable.shape_circle_errors_sat, cell(rows, 6));
        // ll_error opens only the wrong answers, so the review pager holds a single page.
        result.findViewById(R.id.ll_error).performClick();
        SyntheticalQuestionActivity review = Answering.show(Answering.next(result, SyntheticalQuestionActivity.class));
        assertEquals(1, ((ViewPager) review.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The review shows the chosen A against the correct B.
        assertEquals("A", text(page(review, 0), R.id.tv_your_answer));
        assertEquals("B", text(page(review, 0), R.id.correct_answer));
    }

    /** The background of the question number in the result row at position. */
    private static int cell(RecyclerView rows, int position) {
        // Each result row nests its own list of question numbers, and only the first cell of that
        // inner list is read.
        RecyclerView cells = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mRcy);
        // getCreatedFromResId gives the resource id the background was loaded from, or 0 when it
        // did not come from a resource.
        return shadowOf(cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_item_question_menu)
                .getBackground()).getCreatedFromResId();
    }
}
