/*
 * Runs one first-start scenario of MainActivity and prints what the main window and the latest
 * dialog show, as Ui.texts collects them. It then checks that the dialog is the showing privacy
 * dialog and that the tab labels are on screen. Agreeing has to leave the pager with three pages.
 */
package com.velvanex.mbaexamlib.ui.activity.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.widget.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the launcher MainActivity against the backend stand-in, as the host runs it. Prints
 * what the first screen shows (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void firstStartShowsTabsAndPrivacyDialog() {
        Backend.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Ui.texts walks each decor view depth first in child order, so the three tab labels come
        // out on consecutive lines, which the contains check below needs.
        String screen = "== MainActivity ==\n" + String.join("\n", Ui.texts(main.getWindow().getDecorView()))
                + "\n== dialog ==\n" + String.join("\n", Ui.texts(dialog.getWindow().getDecorView()));
        System.out.println(screen);

        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        assertTrue(screen.contains("题库\n报告\n我的"));
        dialog.findViewById(R.id.ll_ok).performClick();
        // The pager's adapter is awaited after agreeing, before its page count is read.
        Backend.await(() -> main.mVp.getAdapter() != null);
        assertEquals(3, main.mVp.getAdapter().getCount());
    }
}
