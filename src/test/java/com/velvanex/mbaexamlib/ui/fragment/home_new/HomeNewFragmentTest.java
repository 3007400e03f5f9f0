/*
 * Hosts HomeNewFragment by adding it to a bare FragmentActivity's content view, then checks its
 * first subject page, the section list that page opens, a subject with no points, and the
 * first-visit guides. host commits the fragment at once and waits for its ViewPager adapter, so
 * the child subject fragments can then be read. guides counts decor-view children whose class
 * comes from the com.binioter.guideview package. The tests read view fields such as mBanner and
 * mTvSubscribe directly, so those fields must stay reachable from this package.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_new;

import static com.velvanex.mbaexamlib.Screens.tap;
import static com.velvanex.mbaexamlib.Screens.later;
import static com.velvanex.mbaexamlib.Screens.practice;
import static com.velvanex.mbaexamlib.Screens.started;
import static com.velvanex.mbaexamlib.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.ui.activity.section.SectionListActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older home (a HomeCommonFragment per subject) in a plain activity, as nothing hosts it, and its sections. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {

    @Test
    public void subjectPageShowsItsBlocksAndOpensTheSections() {
        Backend.start();
        Backend.login();
        // The sign-in is posted before the fragment loads, ahead of the assertion of one person on
        // the punch-card text.
        Backend.post("mission/signIn");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The basics guide is marked as seen before hosting. guidesShowOnFirstVisitOnly shows this
        // flag becomes true once the guides are dismissed.
        SpUtils.setParam(host, SpUtils.homeBasicsGuide, true);
        HomeNewFragment home = host(host);
        // Child fragment 0 is the first subject page. It is named math here, and its name text is
        // asserted as 整数与分数.
        HomeCommonFragment math = (HomeCommonFragment) home.getChildFragmentManager().getFragments().get(0);
        // One wait covers the two banner pages and three texts, so every assertion below reads
        // loaded values.
        Backend.await(() -> math.mBanner.getRealCount() == 2 && math.mTvSubscribe.length() > 0
                && math.mTvPunchCard.length() > 0 && math.mTvQuestionCount.length() > 0);
        // The time texts are checked by pattern only: mTvTime is one or more digits and mTvHour is
        // exactly two.
        assertTrue(home.mTvTime.getText().toString().matches("\\d+"));
        assertEquals("356人已预约", math.mTvSubscribe.getText().toString());
        assertTrue(math.mTvHour.getText().toString().matches("\\d\\d"));
        assertEquals("已有1人打卡", math.mTvPunchCard.getText().toString());
        assertEquals("整数与分数", math.mTvName.getText().toString());
        // ViewPager2 holds its pages in an inner RecyclerView, its child 0. The first child of
        // that is the first banner page, and it must open a WebViewActivity whose url ends in
        // /page/1.
        tap(((ViewGroup) math.mBanner.getViewPager2().getChildAt(0)).getChildAt(0));
        assertTrue(started(host, WebViewActivity.class).getStringExtra("url").endsWith("/page/1"));
        tap(math.getView().findViewById(R.id.ll_child_item));
        practice(host, 3, 101, 54);

        // 章节练习: the subject's points, each opening practice on it, and a random draw
        tap(math.getView().findViewById(R.id.ll_section));
        SectionListActivity sections = Robolectric.buildActivity(SectionListActivity.class,
                started(host, SectionListActivity.class)).setup().get();
        RecyclerView tree = sections.findViewById(R.id.mRcy);
        // The list starts with three rows. After row 1 is tapped and later(50) has run, row 2 must
        // read 方程, and that row is tapped next.
        Backend.await(() -> tree.getChildCount() == 3);
        tap(tree.getChildAt(1));
        later(50);
        assertEquals("方程", text(tree.getChildAt(2), R.id.tv_name));
        tap(tree.getChildAt(2));
        practice(sections, 3, 201, 54);
        tap(sections.findViewById(R.id.ll_random));
        // The random draw passes 100 and 0 where the knowledge point passed 3 and 201; only 54 is
        // the same in every practice call here.
        practice(sections, 100, 0, 54);
    }

    @Test
    public void sectionsOfASubjectWithoutPointsHaveNoRandomDraw() {
        Backend.start();
        Backend.login();
        // Subject 152 (英语一) has no points, so tv_no_data must become visible.
        SectionListActivity empty = Robolectric.buildActivity(SectionListActivity.class,
                SectionListActivity.newInstate(RuntimeEnvironment.getApplication(), 152, "英语一")).setup().get();
        Backend.await(() -> empty.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        tap(empty.findViewById(R.id.ll_random));
        // With no points, ll_random gives the 暂无试题 toast.
        assertEquals("暂无试题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guidesShowOnFirstVisitOnly() {
        Backend.start();
        // Neither guide flag is set here, unlike the first test, so guides must appear; no login
        // is made.
        Backend.returningUser();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host(host);
        later(150);
        ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
        assertTrue(guides(decor) > 0);
        // A tap dismisses the guide on top; the next step, or last the exam picker's guide, follows
        for (int taps = 0; taps < 30 && guides(decor) > 0; taps++) {
            // The tap goes to the top decor child, the view added last, which is the guide on top.
            Screens.touch(decor.getChildAt(decor.getChildCount() - 1), 5, 5, 5);
            later(150);
        }
        assertEquals(0, guides(decor));
        assertTrue((Boolean) SpUtils.getParam(host, SpUtils.homeBasicsGuide, false));
        assertTrue((Boolean) SpUtils.getParam(host, SpUtils.homeSubjectSelectGuide, false));
        // A new host in the same test keeps the SpUtils flags saved above, so no guide may appear
        // on this second visit.
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host(again);
        later(150);
        assertEquals(0, guides((ViewGroup) again.getWindow().getDecorView()));
    }

    private static HomeNewFragment host(FragmentActivity activity) {
        HomeNewFragment home = HomeNewFragment.newInstance();
        // commitNow adds the fragment before returning, so its view exists when the wait starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Backend.await(() -> home.mVp.getAdapter() != null);
        return home;
    }

    private static int guides(ViewGroup decor) {
        int n = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Matching by class-name prefix counts any guide class from that package without
            // referring to it.
            n += decor.getChildAt(i).getClass().getName().startsWith("com.binioter.guideview") ? 1 : 0;
        }
        return n;
    }
}
