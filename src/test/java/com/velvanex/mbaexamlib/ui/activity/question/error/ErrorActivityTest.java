/*
 * Reports an error on question 1 of a two-question set opened with entrance 101. It opens
 * ErrorActivity from the question screen's ll_wrong_with button and submits with no type chosen,
 * which is refused with a toast. It then picks the types at positions 1 and 2, types a note and
 * submits again. It reads the stored report back from the backend through Seed.kept(true).
 */
package com.velvanex.mbaexamlib.ui.activity.question.error;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Seed;

/** Reporting an error on a question, from the question screen's 纠错 button. */
@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

    @Test
    public void reportsChosenTypesAndText() {
        Backend.start();
        Backend.login();
        Intent open = SyntheticalQuestionActivity.newInstate(RuntimeEnvironment.getApplication())
                .putExtra("patternType", 2).putExtra("entrance", 101).putExtra("questionIds", "1,2");
        SyntheticalQuestionActivity question = Robolectric.buildActivity(SyntheticalQuestionActivity.class, open).setup().get();
        Backend.await(() -> question.mData.size() == 2);
        question.findViewById(R.id.ll_wrong_with).performClick();
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, shadowOf(question).getNextStartedActivity()).setup().get();
        RecyclerView types = error.findViewById(R.id.mRcy);
        // Seven error types load from the backend, so the test waits for all of them before
        // tapping.
        Backend.await(() -> types.getAdapter().getItemCount() == 7);

        error.findViewById(R.id.ll_submit).performClick();
        // Submitting with no type chosen is refused locally, before any request.
        assertEquals("请选择错误类型!", ShadowToast.getTextOfLatestToast());
        for (int position : new int[]{1, 2}) {
            types.findViewHolderForAdapterPosition(position).itemView.performClick();
            // The looper is drained after each tap so each selection is applied before the next
            // one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) error.findViewById(R.id.et_editor)).setText("选项B应为25");
        error.findViewById(R.id.ll_submit).performClick();
        // The screen finishes only once the backend has answered the submission.
        Backend.await(error::isFinishing);
        assertEquals("提交成功，感谢反馈", ShadowToast.getTextOfLatestToast());
        // The first kept report belongs to the question on screen, number 1 of the two.
        JsonObject report = Seed.kept(true).get(0);
        assertEquals(1, report.get("question_id").getAsInt());
        // The two chosen types are stored as one string, joined by a comma in position order.
        assertEquals("题干有误,答案有误", report.get("error_type").getAsString());
        assertEquals("选项B应为25", report.get("error_content").getAsString());
    }
}
