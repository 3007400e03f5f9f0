/*
 * Checks that the grade page loads its web page with the user's token in the query string, then
 * calls the page's WebViewClient directly. An ordinary https link is loaded into the same WebView,
 * while each wangkeh5 jump type starts its own screen, and type 3 also finishes the page.
 */
package com.velvanex.mbaexamlib.ui.activity.my.grade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.my.material.PerfectInformationActivity;
import com.velvanex.mbaexamlib.ui.activity.question.basics.ModificationActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The points and level page: opened with the user's token; its wangkeh5: links lead back into the app. */
@RunWith(RobolectricTestRunner.class)
public class GradeWebTest {

    @Test
    public void opensWithTheTokenAndFollowsItsLinks() {
        Backend.start();
        // The expected URL is built from SpUtils.getToken after setup, so the token the page read
        // when it opened is the one compared.
        Backend.login();
        GradeWebActivity grade = Robolectric.buildActivity(GradeWebActivity.class,
                GradeWebActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        // The WebView is reached through its shadow, which records the last loaded URL and the
        // client the page installed.
        WebView web = grade.findViewById(R.id.web);
        assertEquals("https://www.exam-app.example/tiku/integrate.html?token=" + SpUtils.getToken(grade),
                shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A true result means the client handled the URL itself; for an https link that means
        // loading it into the same WebView, as the next line checks.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.exam-app.example/tiku/rule.html"));
        assertEquals("https://www.exam-app.example/tiku/rule.html", shadowOf(web).getLastLoadedUrl());
        // Each jump type opens a different screen: 1 the questionnaire, 2 the modification screen,
        // 3 the main screen.
        assertTrue(client.shouldOverrideUrlLoading(web, "wangkeh5://jump?type=1"));
        assertEquals(PerfectInformationActivity.class.getName(), next(grade));
        assertTrue(client.shouldOverrideUrlLoading(web, "wangkeh5://jump?type=2"));
        assertEquals(ModificationActivity.class.getName(), next(grade));
        assertTrue(client.shouldOverrideUrlLoading(web, "wangkeh5://jump?type=3"));
        assertEquals(MainActivity.class.getName(), next(grade));
        // The type 3 jump finishes the grade page as well as starting MainActivity.
        assertTrue(grade.isFinishing());
    }

    /**
     * Takes the next intent from the shadow's queue, so each call sees the launch after the
     * previous one; if nothing was started, getComponent on null throws.
     */
    private static String next(GradeWebActivity grade) {
        return shadowOf(grade).getNextStartedActivity().getComponent().getClassName();
    }
}
