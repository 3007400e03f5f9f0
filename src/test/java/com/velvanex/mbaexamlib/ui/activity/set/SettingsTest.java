package com.velvanex.mbaexamlib.ui.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** Settings: clearing the web cache, the agreement pages, the feedback contact and the account entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void clearsTheCacheAndOpensTheAgreements() throws IOException {
        Backend.start();
        Backend.login();
        SetActivity set = open();
        assertEquals(View.VISIBLE, set.mRlOutLogin.getVisibility());

        File cached = new File(set.getCacheDir(), "WebView/Default/page.bin");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(set, R.id.ll_clear);
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        assertEquals("https://www.mba-tiku.example/index/help/tiku_service.html", page(set, R.id.ll_service_agreement));
        assertEquals("https://www.mba-tiku.example/index/help/tiku_privacy.html", page(set, R.id.privacy_policy));

        click(set, R.id.ll_feedback_me);
        ClipboardManager clipboard = (ClipboardManager) set.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getText().toString());

        click(set, R.id.rl_information);
        assertEquals(MySetActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutHasNoLogoutAndTheAccountEntryAsksToLogIn() {
        Backend.start();
        SetActivity set = open();
        assertEquals(View.GONE, set.mRlOutLogin.getVisibility());
        click(set, R.id.rl_information);
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    private static SetActivity open() {
        return Robolectric.buildActivity(SetActivity.class, SetActivity.newInstate(RuntimeEnvironment.getApplication()))
                .setup().get();
    }

    private static void click(SetActivity set, int id) {
        set.findViewById(id).performClick();
        Backend.await(() -> true);
    }

    /** Taps a row and returns the address the opened web page loads. */
    private static String page(SetActivity set, int row) {
        click(set, row);
        Intent opened = shadowOf(set).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        WebView view = (WebView) ((RelativeLayout) web.findViewById(R.id.rl_web_view_container)).getChildAt(0);
        return shadowOf(view).getLastLoadedUrl();
    }
}
