/*
 * Drives three paper-list screens in Robolectric against the backend that Answering.start
 * prepares, and checks that tapping a paper starts practice with the right extras. The list helper
 * waits until a screen's tab pager has an adapter and checks that it has four tabs. It then finds
 * the tab fragment through Answering.page, using the "subId" key and the subject number, and waits
 * until its list holds the expected papers. The opened helper then reads the next started intent
 * and compares three of its int extras. Each screen runs in the same order: set up, await the
 * list, click a row's ll_out, check the intent.
 */
package com.velvanex.mbaexamlib.ui.activity.question.question_more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.ui.activity.question.Answering;
import com.velvanex.mbaexamlib.ui.activity.question.simulation.SimulationSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paper lists: past and mock papers per subject, and the mock-paper set, each opening practice. */
@RunWith(RobolectricTestRunner.class)
public class PaperListTest {

    @Test
    public void paperListsPerSubjectOpenThePaper() {
        Answering.start();
        SatActivity sat = Robolectric.buildActivity(SatActivity.class,
                SatActivity.newInstate(RuntimeEnvironment.getApplication(), 0)).setup().get();
        // getData counts only the papers. With two papers the adapter still has a position 2, and
        // the assertion below shows it holds the 2022 maths paper.
        RecyclerView maths = list(sat, 54, 2);
        assertEquals("2022年管理类联考数学真题", Screens.text(maths.findViewHolderForAdapterPosition(2).itemView, R.id.tv_title));
        maths.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_out).performClick();
        // The click on row 2 of subject 54 must start practice with entrance 1, paper 2 and
        // subject 54.
        opened(sat, 1, 2, 54);

        SimulationActivity mock = Robolectric.buildActivity(SimulationActivity.class,
                SimulationActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        // The mock screen's tab for subject 55 holds one paper, which sits at adapter position 1.
        list(mock, 55, 1).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_out).performClick();
        opened(mock, 2, 5, 55);

        SimulationSetActivity set = Robolectric.buildActivity(SimulationSetActivity.class,
                SimulationSetActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView all = set.findViewById(R.id.mRcy);
        // The set screen has no tabs, so its single list is awaited directly until it holds four
        // papers.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 4);
        // Runs after the data arrives so the rows are bound before a view holder is looked up by
        // position.
        Answering.idle(set);
        all.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_out).performClick();
        opened(set, 2, 9, 16);
    }

    /** The paper list of one subject tab once it holds the given number of papers. */
    private static RecyclerView list(FragmentActivity a, int subject, int papers) {
        ViewPager tabs = a.findViewById(R.id.view_pager);
        // The pager's adapter is only set once the subject tabs arrive, so waiting here keeps the
        // count check below from reading a null adapter.
        Backend.await(() -> tabs.getAdapter() != null);
        assertEquals(4, tabs.getAdapter().getCount());
        // The fragment is found by its subject argument rather than by tab index, so the tab order
        // does not matter.
        RecyclerView list = Answering.page(a.getSupportFragmentManager(), "subId", subject).getView().findViewById(R.id.mRcy);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == papers);
        // Without letting the screen settle, findViewHolderForAdapterPosition can return null for
        // rows not yet laid out.
        Answering.idle(a);
        return list;
    }

    /**
     * Consumes the activity the last click started and checks its entrance, pagerId and subJectId.
     * A missing extra reads as 0, so it fails any non-zero expectation.
     */
    private static void opened(Activity a, int entrance, int paper, int subject) {
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(entrance, in.getIntExtra("entrance", 0));
        assertEquals(paper, in.getIntExtra("pagerId", 0));
        assertEquals(subject, in.getIntExtra("subJectId", 0));
    }
}
