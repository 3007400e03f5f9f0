/*
 * Exercises the main screen's start-up paths, one scenario per test, each against a backend
 * started fresh by setUp. Each test picks its starting state by calling Backend.returningUser or
 * Backend.login, or by writing preferences, before building MainActivity. It then drives taps, bus
 * events and new intents, and checks the dialogs, started intents, toasts and stored preferences
 * that result. The update dialog is located by awaitVersionDialog, which serves both places where
 * a version check runs.
 */
package com.velvanex.mbaexamlib.ui.activity.app;

import static com.velvanex.mbaexamlib.Screens.started;
import static com.velvanex.mbaexamlib.Screens.tap;
import static com.velvanex.mbaexamlib.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.mvp.event.GoFragmentEvent;
import com.velvanex.mbaexamlib.support.CacheHelper;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.preference.ParticularYearActivity;
import com.velvanex.mbaexamlib.ui.activity.set.SetActivity;
import com.velvanex.mbaexamlib.ui.fragment.my.MyFragment;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.dialog.PrivacyDialog;
import com.velvanex.mbaexamlib.widget.dialog.VersionUpdateDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The app's start (MainActivity) against the backend stand-in: privacy consent, version check,
 * daily sign-in, tabs, the login gate, logging out, the forced re-login and the onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Application context used to read and write the stored preferences and to reach the shadowed
     * package manager whose version name the update test rewrites.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so no scenario sees server state left over from another.
        Backend.start();
    }

    @Test
    public void privacyDialogUntilAgreed() {
        // The first start shows the consent dialog at once; refusing it finishes the activity.
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_no));
        assertTrue(refused.isFinishing());

        // A new start still shows the dialog, since nothing was agreed yet; agreeing keeps the
        // activity open and leaves the pager with three pages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_ok));
        assertFalse(main.isFinishing());
        assertEquals(3, main.mVp.getAdapter().getCount());

        // After agreeing once, a later start's latest dialog is no longer the privacy dialog, so
        // consent outlives the activity instance.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }

    @Test
    public void versionCheckDownloadsTheUpdateOrExits() {
        Backend.returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog appears only after the version request answers, so it is awaited
        // rather than read at once.
        View dialog = awaitVersionDialog();
        assertEquals("V1.1.0", text(dialog, R.id.tv_version));
        assertEquals("稍后更新", text(dialog, R.id.tv_left));
        // Clears anything started during start-up, so the next started activity read below is the
        // one the download launches.
        shadowOf(main).clearNextStartedActivities();
        tap(dialog.findViewById(R.id.tv_right));
        // The install section turns visible once the download ends; the launched intent carries
        // the Android package archive MIME type.
        Backend.await(() -> dialog.findViewById(R.id.layout_install).getVisibility() == View.VISIBLE);
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        // The saved file name starts with version_1.1.0_, after the offered version; a first match
        // with a non-zero length shows that bytes were written.
        File[] apks = new File(CacheHelper.getCacheApkPath()).listFiles((dir, name) -> name.startsWith("version_1.1.0_"));
        assertTrue(apks[0].length() > 0);

        // settings: up to date, then below the lowest supported version, where refusing closes every screen
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // With the installed version name equal to the offered one, the manual check in settings
        // only toasts that the app is up to date.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        tap(set.findViewById(R.id.ll_upload));
        Backend.await(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
        // 0.9.0 falls below the lowest supported version, so the dialog's left button turns into
        // the exit choice instead of postponing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        // Forgets the dialogs recorded so far, so awaitVersionDialog can only find the one this
        // second check opens.
        ShadowDialog.reset();
        tap(set.findViewById(R.id.ll_upload));
        View forced = awaitVersionDialog();
        assertEquals("退出应用", text(forced, R.id.tv_left));
        tap(forced.findViewById(R.id.tv_left));
        // Exiting finishes the MainActivity built at the top as well as the settings screen, not
        // just the screen that showed the dialog.
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
    }

    @Test
    public void loggedInStartSignsInForTheDay() {
        Backend.returningUser();
        Backend.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sign-in stores the date under signIsToday; comparing it with Utils.getTime() passes only
        // once today's sign-in has been recorded.
        Backend.await(() -> Utils.getTime().equals(SpUtils.getParam(app, SpUtils.signIsToday, "")));
        tap(main.findViewById(R.id.tv_tab_my));
        // the server counts 5 growth points a day signed in
        Backend.await(() -> "成长值 5".equals(text(Ui.fragment(main, MyFragment.class).getView(), R.id.tv_growth_value)));
    }

    @Test
    public void tabsSwitchByTapAndByEvent() {
        Backend.returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab indices: report is 1 and my is 2, and a GoFragmentEvent posted on the default bus
        // selects the index it carries, here 0.
        tap(main.findViewById(R.id.tv_tab_report));
        assertEquals(1, main.mVp.getCurrentItem());
        tap(main.findViewById(R.id.tv_tab_my));
        assertEquals(2, main.mVp.getCurrentItem());
        EventBus.getDefault().post(new GoFragmentEvent(0));
        assertEquals(0, main.mVp.getCurrentItem());
    }

    @Test
    public void loginGateWithoutToken() {
        Backend.returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no token the start itself launches the login screen; in the my tab, the name shows
        // the login prompt and the share row launches login again.
        assertNotNull(started(main, LoginActivity.class));
        tap(main.findViewById(R.id.tv_tab_my));
        View my = Ui.fragment(main, MyFragment.class).getView();
        assertEquals("去登录", text(my, R.id.tv_name));
        tap(my.findViewById(R.id.rl_share));
        assertNotNull(started(main, LoginActivity.class));
    }

    @Test
    public void logOutFromSettingsShowsTheLoginGateAgain() {
        Backend.returningUser();
        Backend.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_my));
        View my = Ui.fragment(main, MyFragment.class).getView();
        SetActivity set = Screens.open(main, my.findViewById(R.id.ll_set), SetActivity.class);
        tap(set.findViewById(R.id.rl_out_login));
        // Confirms the log-out dialog with its positive button; the checks that follow cover the
        // cleared login, the finished settings screen, login opened from settings, and the main
        // pager back on tab 0.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(SpUtils.isLogin(app));
        assertTrue(set.isFinishing());
        assertNotNull(started(set, LoginActivity.class));
        assertEquals(0, main.mVp.getCurrentItem());
    }

    @Test
    public void expiredTokenClearsItAndOpensLogin() {
        Backend.returningUser();
        // A token the server rejects: the start clears it from the preferences, toasts the
        // re-login message and opens login.
        SpUtils.setParam(app, "token", "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> !SpUtils.isLogin(app));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(main, LoginActivity.class));
    }

    @Test
    public void onboardingAfterLoginUntilThePreferenceIsSaved() {
        // Only consent is stored, so no privacy dialog blocks the start, and without a login no
        // onboarding screen opens.
        SpUtils.setParam(app, SpUtils.privacy, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertNull(started(main, ParticularYearActivity.class));
        // The intent a successful password login starts for MainActivity is delivered to the
        // running one, which then opens ParticularYearActivity.
        controller.newIntent(started(Screens.passwordLogin(Backend.PHONE, Backend.PASSWORD), MainActivity.class));
        assertNotNull(started(main, ParticularYearActivity.class));

        // With subjectExamination stored as true, the same login intent no longer opens the
        // onboarding screen.
        SpUtils.setParam(app, SpUtils.subjectExamination, true);
        controller.newIntent(started(Screens.passwordLogin(Backend.PHONE, Backend.PASSWORD), MainActivity.class));
        assertNull(started(main, ParticularYearActivity.class));
    }

    /**
     * Scans every shown dialog each round and returns the decor view of the showing
     * VersionUpdateDialog, so callers can find its widgets by id.
     */
    private static View awaitVersionDialog() {
        Dialog[] found = new Dialog[1];
        Backend.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Keeps the earlier hit when the current dialog does not match, so a later dialog
                // of another kind cannot clear the result; if several match, the last one in the
                // list wins.
                found[0] = d instanceof VersionUpdateDialog && d.isShowing() ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0].getWindow().getDecorView();
    }
}
