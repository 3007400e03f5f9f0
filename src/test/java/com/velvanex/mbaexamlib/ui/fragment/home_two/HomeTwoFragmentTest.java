/*
 * Runs MainActivity, whose fragment 0 is the home tab. The first test checks what HomeTwoFragment
 * shows for the chosen exam and where its entries lead, then changes the exam through Backend.post
 * and reloads the tab with a pull-down. The second test follows the first-launch dialogs over
 * three launches. start() prepares Backend and builds MainActivity. Dialogs are found with
 * shown(...) and Robolectric's ShadowDialog, which is reset between launches so dialogs from an
 * earlier launch are not counted.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_two;

import static com.velvanex.mbaexamlib.Screens.tap;
import static com.velvanex.mbaexamlib.Backend.post;
import static com.velvanex.mbaexamlib.Screens.shown;
import static com.velvanex.mbaexamlib.Screens.started;
import static com.velvanex.mbaexamlib.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.home_sub.SubjectSelectActivity;
import com.velvanex.mbaexamlib.ui.activity.my.material.PerfectInformationActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.dialog.MajorDialog;
import com.velvanex.mbaexamlib.widget.dialog.NewHandDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab (MainActivity, tab 0) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTwoFragmentTest {

    @Test
    public void showsTheChosenExamAndOpensItsEntries() {
        MainActivity main = start();
        HomeTwoFragment home = (HomeTwoFragment) main.getSupportFragmentManager().getFragments().get(0);
        // One wait covers four subject rows, two group-booking rows and both texts, so the checks
        // below read a fully loaded tab.
        Backend.await(() -> home.mRcy.getChildCount() == 4 && home.mGroupBookingRcy.getChildCount() == 2
                && home.mTvTime.length() > 0 && home.mTvKyDescribe.length() > 0);
        assertEquals("管理类联考", home.mTvSelectName.getText().toString());
        // The countdown is checked by pattern only.
        assertTrue(home.mTvTime.getText().toString().matches("\\d+"));
        assertEquals("今天还没有练习，来做一套题吧", home.mTvKyDescribe.getText().toString());
        assertEquals("数学", text(home.mRcy.getChildAt(0), R.id.tv_content));
        assertEquals("逻辑真题精讲", text(home.mGroupBookingRcy.getChildAt(1), R.id.tv_name));

        tap(home.mRcy.getChildAt(1));
        // Row 1 of mRcy must open SubjectSelectActivity with subjectId 55.
        assertEquals(55, started(main, SubjectSelectActivity.class).getIntExtra("subjectId", 0));
        tap(home.getView().findViewById(R.id.rl_left_kaoyan));
        started(main, WebViewActivity.class);
        // The group buy and the daily test open WeChat's mini program; WeChat is not installed here
        tap(home.mGroupBookingRcy.getChildAt(0));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // The red dot shows before the daily test is opened. Tapping rl_every_day hides it and
        // stores the value of Utils.getTime() under "isToday".
        assertEquals(View.VISIBLE, home.mIvEveryDayRed.getVisibility());
        tap(home.getView().findViewById(R.id.rl_every_day));
        assertEquals(View.GONE, home.mIvEveryDayRed.getVisibility());
        assertEquals(Utils.getTime(), SpUtils.getParam(main, "isToday", ""));

        // Another exam chosen on another device; pulling down reloads the tab
        post("user/saveExamCustom", "item_id", "2");
        // 300 dp is turned into pixels with the screen density, so the drag covers the same
        // distance at any density.
        float dy = 300 * main.getResources().getDisplayMetrics().density;
        Screens.touch(home.mSr, 20, 10, 50, dy, dy);
        Screens.later(600);
        // Both the exam name and the first subject row must switch to 经济类 before the reload counts
        // as done.
        Backend.await(() -> "经济类联考".equals(home.mTvSelectName.getText().toString())
                && "经济类数学".equals(text(home.mRcy.getChildAt(0), R.id.tv_content)));
    }

    @Test
    public void majorDialogOnFirstLaunchThenNewUserDialogOnce() {
        start();
        // On the first launch MajorDialog shows, and NewHandDialog is not shown while it does.
        assertNull(shown(NewHandDialog.class));
        tap(shown(MajorDialog.class).findViewById(R.id.ll_ok));
        Dialog picker = null;
        // getShownDialogs also lists dialogs already closed, such as MajorDialog. The loop keeps
        // the last one that is still showing and has mThreeSelect.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            picker = d.isShowing() && d.findViewById(R.id.mThreeSelect) != null ? d : picker;
        }
        RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.mThreeSelect)).getChildAt(2);
        // 学术学位 → 经济学 → 应用经济学 → 金融学 (each the first of its list), saved as the user's major
        for (String pick : new String[]{"经济学", "应用经济学", "金融学"}) {
            // Each pick waits until the list shows the next level's first entry and only then taps
            // it, so no tap lands on the previous level.
            Backend.await(() -> pick.equals(text(list.getChildAt(0), R.id.item_select_tv)));
            tap(list.getChildAt(0).findViewById(R.id.item_select_tv));
        }
        assertFalse(picker.isShowing());
        // The saved major is read from a new password-login response, which must hold
        // "major":"金融学".
        Backend.await(() -> post("user/loginPwd", "mobile", Backend.PHONE, "password", Backend.PASSWORD).toString()
                .contains("\"major\":\"金融学\""));

        // After the reset, shown(...) sees only dialogs from the second launch.
        ShadowDialog.reset();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shown(MajorDialog.class));
        // On the second launch MajorDialog stays hidden, and ok on NewHandDialog opens
        // PerfectInformationActivity.
        tap(shown(NewHandDialog.class).findViewById(R.id.ll_ok));
        started(second, PerfectInformationActivity.class);
        ShadowDialog.reset();
        // By the third launch neither dialog appears again.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shown(MajorDialog.class));
        assertNull(shown(NewHandDialog.class));
    }

    private static MainActivity start() {
        // The Backend calls all come before MainActivity is built, so the tab loads with the user
        // already logged in.
        Backend.start();
        Backend.returningUser();
        Backend.login();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
