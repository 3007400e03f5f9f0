/*
 * Covers the subject switches of the exam shown on the home tab. The subject screen is opened from
 * the home fragment's add button, and each switch tap is sent to the server right away.
 * Served.exam() gives the server's current choice as the exam name followed by the subject list.
 * The last remaining subject refuses to turn off, and both the home list and a reopened screen
 * reflect what was saved.
 */
package com.velvanex.mbaexamlib.ui.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.Served;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.fragment.home_two.HomeTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Which subjects of the exam count, toggled from the home tab and saved at once. */
@RunWith(RobolectricTestRunner.class)
public class ExamSubjectActivityTest {

    @Test
    public void togglesAreSavedAndTheLastSubjectStays() {
        Backend.start();
        Backend.login();
        Backend.returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTwoFragment home = Ui.fragment(main, HomeTwoFragment.class);
        // Waits until the home tab names the exam, so the user's exam has loaded before the
        // subject screen opens.
        Backend.await(() -> "管理类联考".equals(((TextView) home.getView().findViewById(R.id.tv_select_name)).getText().toString()));

        ActivityController<ExamSubjectActivity> screen = open(main, home);
        View list = screen.get().findViewById(R.id.mRcy);
        // Ui.in finds the row showing the subject and returns its switch; each tap removes that
        // subject on the server, e.g. three subjects are left after the first tap and one after
        // the third.
        Screens.tap(Ui.in(list, "数学", R.id.sw_set_personal_notice));
        Backend.await(() -> Served.exam().equals("管理类联考: [逻辑, 写作, 英语二]"));
        Screens.tap(Ui.in(list, "逻辑", R.id.sw_set_personal_notice));
        Backend.await(() -> Served.exam().equals("管理类联考: [写作, 英语二]"));
        Screens.tap(Ui.in(list, "英语二", R.id.sw_set_personal_notice));
        Backend.await(() -> Served.exam().equals("管理类联考: [写作]"));
        // the last subject cannot be turned off
        Switch last = Ui.in(list, "写作", R.id.sw_set_personal_notice);
        // Turning off the only subject left is refused: a toast appears, the switch stays on, and
        // the server list is unchanged.
        Screens.tap(last);
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast());
        assertTrue(last.isChecked());
        assertEquals("管理类联考: [写作]", Served.exam());

        // closing refreshes the home tiles; opening it again shows the saved choice
        screen.pause().stop().destroy();
        assertEquals("[写作]", Ui.texts(home.getView().findViewById(R.id.mRcy)).toString());
        // A second screen opened from the same button loads the saved choice: the kept subject is
        // on and a removed one is off.
        View again = open(main, home).get().findViewById(R.id.mRcy);
        assertTrue(((Switch) Ui.in(again, "写作", R.id.sw_set_personal_notice)).isChecked());
        assertFalse(((Switch) Ui.in(again, "数学", R.id.sw_set_personal_notice)).isChecked());
    }

    /**
     * Taps the home tab's add button, checks that the started intent targets ExamSubjectActivity,
     * and builds that activity from it. The controller is returned so the caller can drive the
     * screen's lifecycle down to destroy.
     */
    private static ActivityController<ExamSubjectActivity> open(MainActivity main, HomeTwoFragment home) {
        Screens.tap(home.getView().findViewById(R.id.iv_add_subject));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamSubjectActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ExamSubjectActivity.class, intent).setup();
    }
}
