/*
 * Opens MainActivity's report tab in two states. When logged out, the cover's button starts
 * LoginActivity, and a password login replaces the cover with four subject pages. With answers
 * recorded through Seed.answer, the 数学, 逻辑 and 英语二 pages are checked for counts, accuracy, chart
 * values and knowledge-point lists. Page fragments are taken from the ViewPager's
 * BaseFragmentPagerNewAdapter by position, and chart data is read from the private integers field
 * with ReflectionHelpers.
 */
package com.velvanex.mbaexamlib.ui.fragment.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.mbaexamlib.adapter.SectionAdapter;
import com.velvanex.mbaexamlib.adapter.SectionAdapterTwo;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.Seed;


/** The report tab of MainActivity: the login cover, and one report page per subject from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportTabTest {

    @Test
    public void loggedOutShowsTheCoverThatOpensLogin() {
        Backend.start();
        Backend.returningUser();
        // Backend.login is not called here, so the cover must be visible.
        ReportFragment report = openReportTab();
        assertEquals(View.VISIBLE, report.mLlNoLogin.getVisibility());
        report.getView().findViewById(R.id.ll_go_login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(report.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // logging in (password screen) lifts the cover and loads the subject pages
        Screens.passwordLogin(Backend.PHONE, Backend.PASSWORD);
        // The pager adapter is the sign that the pages were loaded after the password login.
        Backend.await(() -> report.mVp.getAdapter() != null);
        assertEquals(View.GONE, report.mLlNoLogin.getVisibility());
        assertEquals(4, report.mVp.getAdapter().getCount());
    }

    @Test
    public void reportPagesShowWhatTheUserAnswered() throws Exception {
        Backend.start();
        Backend.returningUser();
        Backend.login();
        // 数学: one right, one wrong in 算术, 60 s; 英语二: a cloze question, one blank right, one wrong
        Seed.answer(54, 4, 0, 1, "B", 2, "A");
        Seed.answer(16, 4, 0, "11:1001", "A", "11:1002", "A");

        ReportFragment report = openReportTab();
        assertEquals(View.GONE, report.mLlNoLogin.getVisibility());
        Backend.await(() -> report.mVp.getAdapter() != null);
        ViewPager pager = report.mVp;
        assertEquals(4, pager.getAdapter().getCount()); // 数学 逻辑 写作 英语二
        // Pages 0, 1 and 3 are checked; page 2 (写作) is not. The 英语二 page is a different fragment
        // class from the others.
        ReportSecondFragment math = (ReportSecondFragment) page(report, 0);
        ReportSecondFragment logic = (ReportSecondFragment) page(report, 1);
        ReportSecondEnglishFragment english = (ReportSecondEnglishFragment) page(report, 3);
        // All three accuracy texts must be filled before any page is asserted.
        Backend.await(() -> math.tvAccuracy.getText().length() > 0 && logic.tvAccuracy.getText().length() > 0
                && english.tvAccuracy.getText().length() > 0);

        assertEquals("2道", math.tvAnswerNumber.getText().toString());
        assertEquals("2道", math.tvExerciseQuestion.getText().toString());
        // Two questions with one right give 50%.
        assertEquals("50%", math.tvAccuracy.getText().toString());
        List<Integer> minutes = ReflectionHelpers.getField(math.mChartView, "integers");
        List<Integer> accuracy = ReflectionHelpers.getField(math.mChartViewAccuracy, "integers");
        assertEquals(7, minutes.size());
        assertEquals(1, (int) minutes.get(6));
        // The last of the seven chart entries holds 1 for the 60 seconds recorded and 50 for the
        // accuracy of those two answers.
        assertEquals(50, (int) accuracy.get(6));
        // The two charts are drawn on a 1080 by 800 bitmap with this data; no assertion follows,
        // so the test fails only if drawing throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888));
        math.mChartView.draw(canvas);
        math.mChartViewAccuracy.draw(canvas);
        SectionAdapter known = (SectionAdapter) math.mRcy.getAdapter();
        SectionAdapterTwo remaining = (SectionAdapterTwo) math.mRcyTwo.getAdapter();
        // The first list starts with 算术, the point that was answered, and the second with 代数.
        assertEquals("算术", ((KnowledgeBean) known.getData().get(0)).getName());
        assertEquals("代数", ((KnowledgeBean) remaining.getData().get(0)).getName());

        // Each blank of the cloze counts as a question, so two blanks with one right give 2道 and
        // 50%, and each list holds one entry.
        assertEquals("2道", english.tvExerciseQuestion.getText().toString());
        assertEquals("50%", english.tvAccuracy.getText().toString());
        assertEquals(1, english.mRcy.getAdapter().getItemCount());
        assertEquals(1, english.mRcyTwo.getAdapter().getItemCount());

        // nothing answered in 逻辑: zeros and every knowledge point still to do
        assertEquals("0道", logic.tvExerciseQuestion.getText().toString());
        // With nothing answered, accuracy is still expected as 0%.
        assertEquals("0%", logic.tvAccuracy.getText().toString());
        assertEquals(0, logic.mRcy.getAdapter().getItemCount());
        assertTrue(logic.mRcyTwo.getAdapter().getItemCount() > 0);
    }

    private static ReportFragment openReportTab() {
        // Each call builds a new MainActivity, so the two tests share no activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_report).performClick();
        return Ui.fragment(main, ReportFragment.class);
    }

    private static Fragment page(ReportFragment report, int position) {
        // The page fragment comes from the adapter for that position, so the tests do not depend
        // on the views the pager has created.
        return ((BaseFragmentPagerNewAdapter) report.mVp.getAdapter()).getItem(position);
    }
}
