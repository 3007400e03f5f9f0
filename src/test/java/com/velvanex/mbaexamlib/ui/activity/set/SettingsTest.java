/*
 * Taps each row of SetActivity and checks what it does. Clearing the cache deletes a file the test
 * places under the WebView cache folder. The two agreement rows open WebViewActivity with a url
 * extra, the feedback row copies a contact to the clipboard, and the information row opens
 * MySetActivity. The click helper performs each tap and returns the next started intent, or null
 * when nothing was started.
 */
package com.velvanex.mbaexamlib.ui.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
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
        SetActivity set = Robolectric.buildActivity(SetActivity.class,
                SetActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        // The file sits two folders deep under the cache dir.
        File cached = new File(set.getCacheDir(), "WebView/Default/page.bin");
        // mkdirs and createNewFile both return true only when they had to create something, so a
        // leftover folder or file fails this assert.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(set, R.id.ll_clear);
        // Clearing reaches the nested file, not just the top of the cache dir.
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        assertEquals("https://www.mba-tiku.example/index/help/tiku_service.html",
                click(set, R.id.ll_service_agreement).getStringExtra("url"));
        assertEquals("https://www.mba-tiku.example/index/help/tiku_privacy.html",
                click(set, R.id.privacy_policy).getStringExtra("url"));
        click(set, R.id.ll_feedback_me);
        // The feedback row is checked by its clipboard text rather than a started screen.
        assertEquals("123456789", ((ClipboardManager) set.getSystemService(Context.CLIPBOARD_SERVICE)).getText());
        assertEquals(MySetActivity.class.getName(), click(set, R.id.rl_information).getComponent().getClassName());
    }

    /** Taps a row and returns what it opened: a web page for the agreements. */
    private static Intent click(SetActivity set, int id) {
        set.findViewById(id).performClick();
        Backend.await(() -> true);
        Intent opened = shadowOf(set).getNextStartedActivity();
        // Only intents with a url extra are checked as web pages; others come back unchecked.
        if (opened != null && opened.hasExtra("url")) {
            assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        }
        return opened;
    }
}
