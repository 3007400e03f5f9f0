/*
 * Opens StudyActivity for type 1 and type 2 and checks what each loads: the WeChat id text, a
 * bitmap code image and the count line. The open helper waits for both the id and the image before
 * returning. On the first screen, the bottom button copies the bare id to the clipboard without
 * the 微信号: prefix. It shows R.string.applySucceed at some point and R.string.please_install_wx
 * last.
 */
package com.velvanex.mbaexamlib.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The study plan and review cards from the stand-in; the button copies the adviser's WeChat id. */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    @Test
    public void showsTheCardsAndCopiesTheWeChatId() {
        Backend.start();
        Backend.login();
        StudyActivity plan = open(1, "微信号:mba_plan_01");
        // The count line must start with 12人已获取 for type 1, and 8人已获取 for type 2 below.
        assertTrue(((TextView) plan.findViewById(R.id.tv_content)).getText().toString().startsWith("12人已获取"));
        plan.findViewById(R.id.ll_bottom).performClick();
        ClipboardManager clipboard = (ClipboardManager) plan.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("mba_plan_01", clipboard.getText().toString());
        // showedToast looks through every toast shown so far, while the next line checks only the
        // latest one.
        assertTrue(ShadowToast.showedToast(plan.getString(R.string.applySucceed)));
        assertEquals(plan.getString(R.string.please_install_wx), ShadowToast.getTextOfLatestToast());

        StudyActivity review = open(2, "微信号:mba_review_02");
        assertTrue(((TextView) review.findViewById(R.id.tv_content)).getText().toString().startsWith("8人已获取"));
    }

    private static StudyActivity open(int type, String weChat) {
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class,
                StudyActivity.newInstate(RuntimeEnvironment.getApplication(), type)).setup().get();
        TextView id = study.findViewById(R.id.tv_wechat);
        ImageView code = study.findViewById(R.id.iv_code);
        // Both conditions must hold together, so the text alone arriving before the image is not
        // enough.
        Backend.await(() -> weChat.equals(id.getText().toString()) && code.getDrawable() instanceof BitmapDrawable);
        return study;
    }
}
