/*
 * Checks the practice hub of subject 55 after an assessment in it has been posted. The hub opens
 * on page 1 of four; that page shows the assessment result and a tree of knowledge points. Pages 3
 * and 2 show their own layouts. Screens.practice is called after each tap that should start
 * practice, with the arguments expected for that case.
 */
package com.velvanex.mbaexamlib.ui.activity.home_sub;

import static com.velvanex.mbaexamlib.Screens.tap;
import static com.velvanex.mbaexamlib.Screens.practice;
import static com.velvanex.mbaexamlib.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.mbaexamlib.ui.fragment.home_sub.HomeSubEnglishFragment;
import com.velvanex.mbaexamlib.widget.CircularScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** A subject's practice hub, opened from a home tab tile, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubjectSelectActivityTest {

    @Test
    public void hubShowsTheLastAssessmentAndKnowledgePointsAndStartsPractice() throws Exception {
        Backend.start();
        Backend.login();
        // A basic assessment in 逻辑 done earlier: 2 right, 1 wrong
        Backend.post("question/submitAnswer", "subject_id", "55", "paper_type", "4", "use_time", "90", "user_answer",
                "[[{\"questions_id\":6,\"user_answer\":\"B\"},{\"questions_id\":7,\"user_answer\":\"A\"},"
                        + "{\"questions_id\":8,\"user_answer\":\"B\"}]]");
        SubjectSelectActivity hub = Robolectric.buildActivity(SubjectSelectActivity.class,
                SubjectSelectActivity.newInstate(RuntimeEnvironment.getApplication(), 55)).setup().get();
        Backend.await(() -> hub.mVp.getAdapter() != null);
        BaseFragmentPagerNewAdapter pages = (BaseFragmentPagerNewAdapter) hub.mVp.getAdapter();
        // Four pages, with page 1, the page for subject 55, selected on opening.
        assertEquals(4, pages.getCount());
        assertEquals(1, hub.mVp.getCurrentItem());

        View logic = pages.getItem(1).getView();
        RecyclerView tree = logic.findViewById(R.id.mBottomRcy);
        // Waits for both the wrong count and two rows in the tree before the other labels are
        // read.
        Backend.await(() -> "做错 1".equals(text(logic, R.id.tv_wrong)) && tree.getChildCount() == 2);
        assertEquals("已完成本次测评", text(logic, R.id.tv_exercise_schedule));
        // Two right out of three answered is 66.67 percent, shown cut down to 66.
        assertEquals("正确率 66%", text(logic, R.id.tv_accuracy));
        assertEquals("做对 2", text(logic, R.id.tv_right));
        // The grade label is held in CircularScale's private field title, read by reflection, so
        // renaming that field breaks this check.
        Field grade = CircularScale.class.getDeclaredField("title");
        grade.setAccessible(true);
        assertEquals("良", grade.get(logic.findViewById(R.id.cs)));
        // A point opens its sub-points, each of which starts practice on it
        tap(tree.getChildAt(0));
        // Called between expanding row 0 and reading row 1, which only holds the sub-point once
        // the tree has expanded.
        Screens.later(50);
        assertEquals("假言命题", text(tree.getChildAt(1), R.id.tv_name));
        tap(tree.getChildAt(1));
        practice(hub, 3, 301, 55);
        // The random-practice button goes through the same practice check with its own arguments.
        tap(logic.findViewById(R.id.ll_random));
        practice(hub, 100, 0, 55);

        // English: a flat list of points; writing: no assessment card
        assertTrue(pages.getItem(3) instanceof HomeSubEnglishFragment);
        // Page 3 holds a flat list, so tapping its second row starts practice directly, with no
        // tree to expand.
        RecyclerView points = pages.getItem(3).getView().findViewById(R.id.mBottomRcy);
        Backend.await(() -> points.getChildCount() == 2);
        tap(points.getChildAt(1));
        practice(hub, 3, 7, 16);
        // Page 2 keeps its assessment card, cl, hidden.
        assertEquals(View.GONE, pages.getItem(2).getView().findViewById(R.id.cl).getVisibility());
    }
}
