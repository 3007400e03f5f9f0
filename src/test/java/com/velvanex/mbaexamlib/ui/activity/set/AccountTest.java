/*
 * Exercises the account screen MySetActivity and its text editor SetNike against the test backend.
 * open builds the screen and waits for the expected nickname, which also shows the profile has
 * loaded. save clicks the third child of the title bar. red tells whether a drawable is a bitmap
 * whose middle pixel is pure red. The avatar test returns a file it wrote itself as the picker's
 * result, and both tests reopen the screen to check the change was kept.
 */
package com.velvanex.mbaexamlib.ui.activity.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The account screen against the stand-in: profile, a new avatar from the picker, nickname and motto. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void changesTheAvatarFromThePicker() throws IOException {
        Backend.start();
        Backend.login();
        MySetActivity account = open("考研小白");
        account.findViewById(R.id.rl_photo).performClick();
        // The condition holds at once, so the wait ends at its first check. The latest dialog is
        // then taken from ShadowDialog.
        Backend.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera_photo).performClick(); // 相册
        // The picker is started for a result, and the returned record carries the intent that
        // receiveResult matches below.
        ShadowActivity.IntentForResult picker = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        // An 8×8 PNG filled with Color.RED is written to the cache dir. red later samples pixel
        // (4, 4), which lies inside it.
        File picked = new File(account.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sends the file's URI back as the picker's answer, matched to the request by the original
        // intent.
        shadowOf(account).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The avatar path stored in SpUtils becomes the picked file's own path.
        Backend.await(() -> picked.getPath().equals(SpUtils.getUserHeadImageView()));
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> red(account.mIvHead.getDrawable()));
        // the stand-in keeps it: the account screen shows it when opened again
        MySetActivity again = open("考研小白");
        Backend.await(() -> red(again.mIvHead.getDrawable()));
    }

    @Test
    public void editsNicknameAndMotto() {
        Backend.start();
        Backend.login();
        MySetActivity account = open("考研小白");
        account.findViewById(R.id.ll_service_agreement).performClick();
        // On this screen ll_service_agreement starts the nickname editor. Its intent builds a
        // SetNike prefilled with the current name.
        SetNike nickname = Robolectric.buildActivity(SetNike.class, shadowOf(account).getNextStartedActivity()).setup().get();
        assertEquals("考研小白", nickname.mEtNike.getText().toString());
        // Two spaces count as empty: the save is refused with 请勿提交空数据 and the editor stays open.
        nickname.mEtNike.setText("  ");
        save(nickname);
        assertEquals("请勿提交空数据", ShadowToast.getTextOfLatestToast());
        nickname.mEtNike.setText("上岸学长");
        save(nickname);
        Backend.await(nickname::isFinishing);
        assertEquals("上岸学长", SpUtils.getUserName());
        // The account screen that opened the editor already shows the new name, with no reload.
        assertEquals("上岸学长", account.mTvNickname.getText().toString());
        open("上岸学长"); // the stand-in keeps it too

        // nothing in the app opens the motto editor; its own intent does
        SetNike motto = Robolectric.buildActivity(SetNike.class,
                SetNike.newInstate(account, "每天进步一点点", 2)).setup().get();
        motto.mEtNike.setText("今年必上岸");
        save(motto);
        Backend.await(motto::isFinishing);
        assertEquals("今年必上岸", SpUtils.getParam(account, "motto", ""));
    }

    private static MySetActivity open(String nickname) {
        MySetActivity account = Robolectric.buildActivity(MySetActivity.class,
                MySetActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        Backend.await(() -> nickname.equals(account.mTvNickname.getText().toString()));
        return account;
    }

    /** The title bar's right-hand "保存". */
    private static void save(SetNike screen) {
        ((ViewGroup) screen.title_bar).getChildAt(2).performClick();
        // An always-true condition, so this wait ends at its first check.
        Backend.await(() -> true);
    }

    private static boolean red(Drawable shown) {
        // Pixel (4, 4) is the middle of the 8×8 picture. A drawable that is not a bitmap counts as
        // not red.
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getPixel(4, 4) == Color.RED;
    }
}
