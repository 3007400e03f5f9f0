/*
 * Checks the practice history list on seeded attempts. It seeds 21 attempts and opens
 * ExerciseHistoryActivity. The first page must hold a heading row plus the 20 latest attempts, and
 * scrolling to the end loads the remaining one. Tapping the newest attempt's row starts
 * ModificationMathActivity with that attempt's pagerId and score. The adapter helper reaches the
 * list through the activity's first fragment, so it only works once that fragment exists.
 */
package com.velvanex.mbaexamlib.ui.activity.question.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.ExerciseHistoryAdapter;
import com.velvanex.mbaexamlib.ui.activity.question.result.ModificationMathActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Seed;

/** Practice history per subject: pages of recorded attempts, and an attempt's analysis and result. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseHistoryActivityTest {

    @Test
    public void pagesAttemptsAndOpensTheirResult() {
        Backend.start();
        Backend.login();
        // Twenty attempts are seeded with alternating answers, and the call after the loop adds
        // one more with different arguments, giving 21 in all: one more than the first page holds.
        for (int i = 0; i < 20; i++) {
            Seed.answer(54, 1, 1, 1, "B", 3, i % 2 == 0 ? "D" : "A");
        }
        Seed.answer(54, 1, 2, 2, "B", 4, "A");
        ExerciseHistoryActivity history = Robolectric.buildActivity(ExerciseHistoryActivity.class,
                ExerciseHistoryActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        // More than one item means the first page has arrived, not only the heading row.
        Backend.await(() -> !history.getSupportFragmentManager().getFragments().isEmpty() && adapter(history).getData().size() > 1);
        ExerciseHistoryAdapter adapter = adapter(history);
        // A day heading, then the 20 latest attempts, newest first.
        assertEquals(21, adapter.getData().size());
        // Type 0 marks the heading row, which is why the attempts start at index 1.
        assertEquals(0, adapter.getData().get(0).getType());
        assertEquals("2022年管理类联考数学真题", adapter.getData().get(1).getPaperName());
        RecyclerView list = history.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRcy);
        // The heading row's tv_time_type must actually be shown, not just present.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time_type).isShown());

        // The adapter allows loading more 50 ms after a page arrives, once it has seen the page fill the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Scrolling to the last row triggers the next page, which adds the one remaining attempt,
        // taking the list from 21 to 22 items.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Backend.await(() -> adapter.getData().size() == 22);
        // The attempt on the second page reports a total score of 6.
        assertEquals("6", adapter.getData().get(21).getTotalScore());

        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the newest attempt, right below the heading.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The result is started only after a backend call, so the test waits for the intent.
        Backend.await(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent result = shadowOf(history).getNextStartedActivity();
        assertEquals(2, result.getIntExtra("pagerId", 0));
        ModificationMathActivity math = Robolectric.buildActivity(ModificationMathActivity.class, result).setup().get();
        assertEquals("3", ((TextView) math.findViewById(R.id.tv_score)).getText().toString());
        // The newest attempt scored 3 out of a full mark of 6.0.
        assertEquals("满分6.0分", ((TextView) math.findViewById(R.id.tv_total)).getText().toString());
    }

    private static ExerciseHistoryAdapter adapter(ExerciseHistoryActivity history) {
        return (ExerciseHistoryAdapter) ((RecyclerView) history.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.mRcy)).getAdapter();
    }
}
