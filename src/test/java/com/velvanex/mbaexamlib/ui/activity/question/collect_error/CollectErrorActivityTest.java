/*
 * Opens the mistakes book (type 1) and favourites (type 2) on seeded practice data and checks the
 * tree's first row, which sums the whole book. For each type, tapping a question row must start
 * the question screen with entrance 101 and that one question, and the random button must start it
 * with the book's own entrance and every question in the book. The arrays are indexed by type − 1
 * so one loop covers both books. The open helper builds each started intent into a real question
 * screen and waits for its data to load.
 */
package com.velvanex.mbaexamlib.ui.activity.question.collect_error;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.CollectErrorAdapter;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Seed;

/** The mistakes book (type 1) and favourites (type 2): the tree per subject, a question's analysis, random practice. */
@RunWith(RobolectricTestRunner.class)
public class CollectErrorActivityTest {

    @Test
    public void treeOpensQuestionsAndRandomPractice() {
        Backend.start();
        Backend.login();
        Seed.practised();
        String[] titles = {"全部错题", "全部收藏"};
        int[] totals = {3, 2}, entrances = {8, 7};
        for (int type = 1; type <= 2; type++) {
            CollectErrorActivity book = Robolectric.buildActivity(CollectErrorActivity.class,
                    CollectErrorActivity.newState(RuntimeEnvironment.getApplication(), type)).setup().get();
            // Waiting for more than one item means the tree has rows beyond its first group, not
            // just that the fragment exists.
            Backend.await(() -> !book.getSupportFragmentManager().getFragments().isEmpty()
                    && tree(book).getAdapter().getItemCount() > 1);
            RecyclerView tree = tree(book);
            CollectErrorBean group = (CollectErrorBean) ((CollectErrorAdapter) tree.getAdapter()).getData().get(0);
            assertEquals(titles[type - 1], group.getTitle());
            assertEquals(totals[type - 1], group.getTotal());

            // Adapter position 2 is a single question's row.
            tree.findViewHolderForAdapterPosition(2).itemView.performClick();
            Intent analysis = shadowOf(book).getNextStartedActivity();
            assertEquals(101, analysis.getIntExtra("entrance", 0));
            assertEquals(1, open(analysis).mData.size());

            // Draining the looper finishes the tree's pending work before the fragment's ll_random
            // button is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            book.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_random).performClick();
            Intent random = shadowOf(book).getNextStartedActivity();
            assertEquals(entrances[type - 1], random.getIntExtra("entrance", 0));
            // Random practice loads all the book's questions: 3 mistakes or 2 favourites, matching
            // the group total.
            assertEquals(totals[type - 1], open(random).mData.size());
        }
    }

    private static RecyclerView tree(CollectErrorActivity book) {
        return book.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRcy);
    }

    private static SyntheticalQuestionActivity open(Intent intent) {
        SyntheticalQuestionActivity question = Robolectric.buildActivity(SyntheticalQuestionActivity.class, intent).setup().get();
        // The question screen fills mData from the backend after setup, so callers get it only
        // once the list is non-empty.
        Backend.await(() -> !question.mData.isEmpty());
        return question;
    }
}
