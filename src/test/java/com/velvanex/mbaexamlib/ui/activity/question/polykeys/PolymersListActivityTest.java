/*
 * Opens "my solutions" after posting a new solution, then checks that each of the three status
 * tabs lists exactly one solution with the expected text and source line. The tabs fill from the
 * backend independently, so the test waits until all three exist and each has data before it
 * checks them.
 */
package com.velvanex.mbaexamlib.ui.activity.question.polykeys;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.PolymersListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;


/** My solutions, one tab per review status: the new one waits, the user's earlier ones were approved or rejected. */
@RunWith(RobolectricTestRunner.class)
public class PolymersListActivityTest {

    @Test
    public void tabsListSolutionsByStatus() {
        Backend.start();
        Backend.login();
        // The solution for question 2 is posted just before opening, so it appears in the first
        // tab, where new solutions wait for review.
        Backend.post("question/saveUserSolution", "question_id", "2", "subject_id", "54", "content", "甲占3/8，40×3/8=15。");
        PolymersListActivity activity = Robolectric.buildActivity(PolymersListActivity.class,
                PolymersListActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // The three tabs load separately, so the test waits until every one of them has data, not
        // just the first.
        Backend.await(() -> tabs.size() == 3 && tabs.stream().allMatch(tab -> !adapter(tab).getData().isEmpty()));
        // The first entry is the solution just posted; the other two are the user's earlier ones,
        // one per remaining tab.
        String[] expected = {"甲占3/8，40×3/8=15。", "判别式25-4k>0，得k<6.25，k=4和k=6都满足。", "x²>4就能推出x>2。"};
        String[] source = {"数学 · 2022年管理类联考", "数学 · 2023年管理类联考", "数学 · 2022年管理类联考"};
        for (int i = 0; i < 3; i++) {
            // Each tab holds exactly one solution, so the new one was not counted in any other
            // tab.
            assertEquals(1, adapter(tabs.get(i)).getData().size());
            assertEquals(expected[i], adapter(tabs.get(i)).getData().get(0).getContent());
            assertEquals(source[i], adapter(tabs.get(i)).getData().get(0).getSource());
        }
    }

    private static PolymersListAdapter adapter(Fragment tab) {
        return (PolymersListAdapter) ((RecyclerView) tab.getView().findViewById(R.id.mRcy)).getAdapter();
    }
}
