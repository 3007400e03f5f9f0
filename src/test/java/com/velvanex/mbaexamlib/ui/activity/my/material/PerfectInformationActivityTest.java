/*
 * Walks the profile questionnaire from end to end. The home tab's new-user dialog starts it. The
 * form refuses to save until status and then graduation year are chosen, the two year wheels fill
 * their labels, and saving finishes the form and sends the choices to user/getExamCustom. A second
 * form built from the same intent must show those saved answers and save them again unchanged.
 */
package com.velvanex.mbaexamlib.ui.activity.my.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Served;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.fragment.home_two.HomeTwoFragment;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The profile questionnaire, from the home tab's new-user dialog, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class PerfectInformationActivityTest {

    @Test
    public void fillInSaveAndReadBack() {
        Backend.start();
        Backend.login();
        Backend.returningUser();
        // the home tab offers the questionnaire from the second start on
        SpUtils.setParam(RuntimeEnvironment.getApplication(), SpUtils.homeFirstLaunch, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTwoFragment home = Ui.fragment(main, HomeTwoFragment.class);
        // The dialog is read from the fragment's private field by name, so renaming mNewHandDialog
        // breaks this test.
        Dialog welcome = ReflectionHelpers.getField(home, "mNewHandDialog");
        Screens.tap(welcome.findViewById(R.id.ll_ok));
        // The intent MainActivity started is kept and reused to build both forms below.
        Intent intent = Screens.started(main, PerfectInformationActivity.class);

        PerfectInformationActivity form = Robolectric.buildActivity(PerfectInformationActivity.class, intent).setup().get();
        View status = form.findViewById(R.id.mStateRcy);
        // The status list fills asynchronously, so the test waits until its rows include 在校生
        // before it taps anything.
        Backend.await(() -> Ui.texts(status).contains("在校生"));
        // Saving with nothing chosen must be refused, and the status toast comes first.
        Screens.tap(form.findViewById(R.id.ll_next));
        assertEquals("目前状态未选择", ShadowToast.getTextOfLatestToast());
        Ui.click(status, "在职");
        Ui.click(form.findViewById(R.id.mCrossRcy), "硕士");
        // Status and education are now set, so the next refusal names the graduation year instead.
        Screens.tap(form.findViewById(R.id.ll_next));
        assertEquals("毕业年限未选择", ShadowToast.getTextOfLatestToast());
        // graduation year: OK on the wheel as it opens; exam year: one row further
        Screens.tap(form.findViewById(R.id.ll_year_select));
        // The form keeps its picker in one dialog field, so the field is read again after the
        // second picker opens to get whichever dialog is showing then.
        Dialog dialog = ReflectionHelpers.getField(form, "dialog");
        Screens.tap(dialog.findViewById(R.id.ll_ok));
        Screens.tap(form.findViewById(R.id.ll_kao_yan_year));
        dialog = ReflectionHelpers.getField(form, "dialog");
        View wheel = dialog.findViewById(R.id.ps);
        // Drags by a fifth of the wheel's height, which the assertion below shows lands the exam
        // year on 2026年.
        Ui.drag(wheel, wheel.getHeight() / 5f);
        Screens.tap(dialog.findViewById(R.id.ll_ok));
        assertEquals("2024届", ((TextView) form.findViewById(R.id.tv_apply_for_major)).getText().toString());
        assertEquals("2026年", ((TextView) form.findViewById(R.id.tv_term)).getText().toString());
        Screens.tap(form.findViewById(R.id.ll_next));
        // Waiting for the form to finish ensures the payload read below is the one this save sent.
        Backend.await(form::isFinishing);
        // Compared as an exact string, so the key order and the number formats in the payload both
        // matter.
        assertEquals("{\"year\":2,\"grad_year\":1,\"current\":2,\"education\":3}", Served.data("user/getExamCustom"));

        // opened again it shows the saved answers and saves them as they are
        PerfectInformationActivity again = Robolectric.buildActivity(PerfectInformationActivity.class, intent).setup().get();
        TextView term = again.findViewById(R.id.tv_term);
        // The saved answers load asynchronously; once the term label shows 2026年, the other label
        // is checked at once.
        Backend.await(() -> "2026年".equals(term.getText().toString()));
        assertEquals("2024届", ((TextView) again.findViewById(R.id.tv_apply_for_major)).getText().toString());
        Screens.tap(again.findViewById(R.id.ll_next));
        Backend.await(again::isFinishing);
        // The success toast shows that saving without any changes is accepted.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
