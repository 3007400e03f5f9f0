/*
 * Covers two share paths. The reward page shows the invite count and reward, then opens a poster
 * popup whose QR and background images load asynchronously. Its share button saves the drawn
 * poster as a PNG under the external cache and sends it to the com.tencent.mm package as
 * ACTION_SEND with a FileProvider URI, and the wxapi entry activity must be exported and finish at
 * once. On a practice question, the share sheet toasts when com.tencent.wework is missing; once
 * both packages are installed, it sends text ending in the question's share URL to each.
 */
package com.velvanex.mbaexamlib.ui.activity.my.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.view.View;
import android.widget.PopupWindow;

import java.io.File;

/** Share for rewards: the poster from the stand-in, its QR code, and the share handed to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharesThePosterToWeChat() throws Exception {
        Backend.start();
        Backend.login();
        // Registers the package before the activity starts, so the share code finds it installed.
        install("com.tencent.mm");

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                ShareActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        // The figures arrive asynchronously; a non-empty reward text is the signal to read both
        // labels.
        Backend.await(() -> share.mTvInviteReward.getText().length() > 0);
        assertEquals("0", share.mTvInviteCount.getText().toString());
        assertEquals("5", share.mTvInviteReward.getText().toString());

        share.findViewById(R.id.ll_share).performClick();
        // The poster is a PopupWindow, not a Dialog, so it is found through the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View poster = popup.getContentView();
        ImageView qr = poster.findViewById(R.id.iv_qR_code);
        // Both images load in the background; the poster is not ready to share until each one is a
        // BitmapDrawable.
        Backend.await(() -> qr.getDrawable() instanceof BitmapDrawable
                && ((ImageView) poster.findViewById(R.id.ivBg)).getDrawable() instanceof BitmapDrawable);
        // The QR image is identified by its bitmap being 200 pixels wide.
        assertEquals(200, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth()); // the QR code

        poster.findViewById(R.id.ll_wechat).performClick();
        // The share goes out as a started activity intent aimed at a single package.
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // the poster as drawn on screen, saved and handed over through the app's file provider
        File saved = new File(share.getExternalCacheDir(), "image/share.png");
        // The authority has to match a provider the app declares, or getUriForFile throws
        // IllegalArgumentException.
        assertEquals(FileProvider.getUriForFile(share, "com.velvanex.mbaexamlib.provider", saved),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap shared = BitmapFactory.decodeFile(saved.getPath());
        // The saved bitmap's width equals the laid-out poster view's width, which shows the view
        // itself was captured.
        assertEquals(poster.findViewById(R.id.rlView).getWidth(), shared.getWidth());
        // Sending the share also closes the popup.
        assertFalse(popup.isShowing());
        // WeChat answers a share through the app's own wxapi entry, which hands it on and closes
        ComponentName entry = new ComponentName(share, WXEntryActivity.class);
        // The entry activity has to be exported so that another app can start it.
        assertTrue(share.getPackageManager().getActivityInfo(entry, 0).exported);
        // Started with no extras, the entry activity finishes during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent().setComponent(entry)).setup().get()
                .isFinishing());
    }

    @Test
    public void sharesAQuestionToWeComAndWeChat() {
        Backend.start();
        Backend.login();
        // practice on 整数与分数, opened as the report's knowledge rows open it
        Intent practice = SyntheticalQuestionActivity.newInstate(RuntimeEnvironment.getApplication())
                .putExtra("patternType", 1).putExtra("entrance", 3).putExtra("knowId", 101).putExtra("subJectId", 54);
        SyntheticalQuestionActivity question = Robolectric.buildActivity(SyntheticalQuestionActivity.class, practice)
                .setup().get();
        // mShareUrl is filled asynchronously; both sent texts are later checked to end with it.
        Backend.await(() -> ReflectionHelpers.getField(question, "mShareUrl") != null);
        String url = ReflectionHelpers.getField(question, "mShareUrl");

        // This first attempt happens before either package is installed, so the button only shows
        // a toast.
        Dialog sheet = shareSheet(question);
        sheet.findViewById(R.id.ll_enterprise_wechat).performClick();
        assertEquals("您还未安装企业微信", ShadowToast.getTextOfLatestToast());

        install("com.tencent.wework");
        install("com.tencent.mm");
        // Each send opens a new sheet through shareSheet, so the buttons are always taken from the
        // newest dialog.
        shareSheet(question).findViewById(R.id.ll_enterprise_wechat).performClick();
        Intent weCom = shadowOf(question).getNextStartedActivity();
        assertEquals("com.tencent.wework", weCom.getPackage());
        assertTrue(weCom.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));

        shareSheet(question).findViewById(R.id.iv_share_dialog_1).performClick();
        Intent weChat = shadowOf(question).getNextStartedActivity();
        assertEquals("com.tencent.mm", weChat.getPackage());
        assertTrue(weChat.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }

    /**
     * Flushes pending work with an always-true Backend.await, taps the question's share button,
     * flushes again, and returns the newest dialog as the sheet.
     */
    private static Dialog shareSheet(SyntheticalQuestionActivity question) {
        Backend.await(() -> true);
        question.findViewById(R.id.ll_share).performClick();
        Backend.await(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Registers a PackageInfo with only a name set, which is enough for the package manager to
     * report that name as installed.
     */
    private static void install(String name) {
        PackageInfo app = new PackageInfo();
        app.packageName = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }
}
