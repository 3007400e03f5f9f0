/*
 * Drives each way into an account through the login screens, against a backend started fresh per
 * test. The ApiServer returned by Backend.start is kept so tests can read the SMS codes it issued.
 * Tests build a screen, type and tap through the Screens helpers, and follow started intents into
 * the next activity. They check toasts, field errors, the stored login and what the main tabs show
 * afterwards. The signin.phone property used by the one-tap test is cleared after every test, so
 * it cannot reach another test.
 */
package com.velvanex.mbaexamlib.ui.activity.login;

import static com.velvanex.mbaexamlib.Screens.open;
import static com.velvanex.mbaexamlib.Screens.passwordLogin;
import static com.velvanex.mbaexamlib.Screens.started;
import static com.velvanex.mbaexamlib.Screens.tap;
import static com.velvanex.mbaexamlib.Screens.text;
import static com.velvanex.mbaexamlib.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.login.psw.CodeLoginActivity;
import com.velvanex.mbaexamlib.ui.activity.login.psw.LoginZhangHaoActivity;
import com.velvanex.mbaexamlib.ui.activity.login.register.NewRegisterOrPswActivity;
import com.velvanex.mbaexamlib.ui.activity.login.set_new_psw.SetNewPswActivity;
import com.velvanex.mbaexamlib.ui.activity.set.SetActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.ui.fragment.home_two.HomeTwoFragment;
import com.velvanex.mbaexamlib.ui.fragment.my.MyFragment;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ApiServer;

/**
 * The login screens from the login entry against the backend stand-in: one-tap, password and
 * SMS-code login, register, forgot password, and the agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept from setUp so a test can read the SMS code the server holds for a phone number.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Clears the phone used by the one-tap flow, so a later test cannot pick it up.
        System.clearProperty("signin.phone");
    }

    @Test
    public void oneTapLoginLandsOnTheHomeTabLoggedIn() {
        Backend.returningUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.tv_tab_my));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The one-tap flow takes its phone number from this system property, so it has to be set
        // before the tap that starts the flow.
        System.setProperty("signin.phone", Backend.PHONE);
        // The agreement box is ticked before the one-tap login is tapped.
        tap(login.findViewById(R.id.ll_agreement));
        tap(login.findViewById(R.id.tv_one_login));
        Backend.await(login::isFinishing);
        assertTrue(SpUtils.isLogin(app));
        // Delivers the intent the login screen started to the running MainActivity, as a return
        // from login would; this has to select the home tab, index 0.
        controller.newIntent(started(login, MainActivity.class));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        View home = Ui.fragment(main, HomeTwoFragment.class).getView();
        // Waits until the home list holds more than one item before the nickname is read.
        Backend.await(() -> ((RecyclerView) home.findViewById(R.id.mRcy)).getAdapter().getItemCount() > 1);
        assertEquals("考研小白", text(home, R.id.tv_name));
        tap(main.findViewById(R.id.tv_tab_my));
        Backend.await(() -> "考研小白".equals(text(Ui.fragment(main, MyFragment.class).getView(), R.id.tv_name)));
    }

    @Test
    public void passwordLoginStoresTheUser() {
        Backend.returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_my));

        LoginActivity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginZhangHaoActivity login = open(entry, entry.findViewById(R.id.tv_psw_login), LoginZhangHaoActivity.class);
        View go = login.findViewById(R.id.ll_go_log);
        // The login button starts disabled and is tapped only after both fields are typed. The
        // checks then surface one per tap, in order: agreement, phone format, then password
        // length.
        assertFalse(go.isEnabled());
        // A seven-digit number fails the phone check, and the five-character password fails the
        // 6-to-14 length rule checked after it.
        type(login, R.id.et_phone, "1380000");
        type(login, R.id.cet_psw, "12345");
        tap(go);
        assertEquals(login.getString(R.string.agree_agreement), ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.ll_agreement));
        tap(go);
        assertEquals("请输入正确的手机号码", ((TextView) login.findViewById(R.id.et_phone)).getError().toString());
        type(login, R.id.et_phone, Backend.PHONE);
        tap(go);
        assertEquals("请输入6~14的密码", ((TextView) login.findViewById(R.id.cet_psw)).getError().toString());

        // A wrong password keeps the screen open, shows the error toast and stores no login.
        assertFalse(passwordLogin(Backend.PHONE, "654321").isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.isLogin(app));

        // The right password makes the login screen start MainActivity, and the my tab built
        // earlier then shows the user's name.
        assertNotNull(started(passwordLogin(Backend.PHONE, Backend.PASSWORD), MainActivity.class));
        View my = Ui.fragment(main, MyFragment.class).getView();
        assertEquals("考研小白", text(my, R.id.tv_name));
        // the rank is asked for with the stored token
        Backend.await(() -> "LV.1 新手".equals(text(my, R.id.tv_grade)));
    }

    @Test
    public void codeLogin() {
        LoginZhangHaoActivity psw = Robolectric.buildActivity(LoginZhangHaoActivity.class).setup().get();
        CodeLoginActivity login = open(psw, psw.findViewById(R.id.tv_verification_login), CodeLoginActivity.class);
        type(login, R.id.et_phone, Backend.PHONE);
        View decor = login.getWindow().getDecorView();
        // Remembers the button's idle label, to compare after the countdown has ended.
        String label = text(decor, R.id.cv_get_sms_code);
        tap(login.findViewById(R.id.ll_code));
        Backend.await(() -> !login.findViewById(R.id.cv_get_sms_code).isEnabled());
        // The countdown starts at 60 seconds, with the button disabled while it runs.
        assertEquals("60 s", text(decor, R.id.cv_get_sms_code));
        // a second tap during the countdown sends a new code but leaves the countdown running
        Screens.later(5000);
        tap(login.findViewById(R.id.ll_code));
        // Waits until the latest dialog is no longer showing, so the second request is over before
        // time is moved on.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Screens.later(60_000);
        // By now the countdown has ended and the label reads as it did before the first tap.
        assertEquals(label, text(decor, R.id.cv_get_sms_code));
        // Reads the code the server holds for this phone, to type it after a wrong one has been
        // tried.
        String code = server.smsCode(Backend.PHONE);

        tap(login.findViewById(R.id.ll_agreement));
        // Picks a wrong code that differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(login, R.id.cet_code, code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.ll_go_log));
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.cet_code, code);
        tap(login.findViewById(R.id.ll_go_log));
        Backend.await(login::isFinishing);
        assertTrue(SpUtils.isLogin(app));
        assertNotNull(started(login, MainActivity.class));
    }

    @Test
    public void registerThenLogIn() {
        NewRegisterOrPswActivity register = openFromPasswordLogin(R.id.tv_new_register);
        type(register, R.id.et_phone, "13900000002");
        tap(register.findViewById(R.id.cv_get_sms_code));
        // The code button turns disabled once the request is sent; only then is the issued code
        // read from the server.
        Backend.await(() -> !register.findViewById(R.id.cv_get_sms_code).isEnabled());
        type(register, R.id.cet_code, server.smsCode("13900000002"));
        type(register, R.id.et_new_psw, "abc123");
        // The repeat password abc124 does not match abc123, so the submit is rejected with a toast
        // and the screen stays open.
        type(register, R.id.et_new_psw_agin, "abc124");
        tap(register.findViewById(R.id.tv_go_log));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_new_psw_agin, "abc123");
        tap(register.findViewById(R.id.tv_go_log));
        Backend.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new account finishes the password screen.
        assertTrue(passwordLogin("13900000002", "abc123").isFinishing());
        // no school or major chosen yet: the my tab shows its defaults
        Backend.returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_my));
        View my = Ui.fragment(main, MyFragment.class).getView();
        // The new account has no school or major stored, so both fields show their placeholders.
        assertEquals("未选院校", text(my, R.id.tv_academy_name));
        assertEquals("未选专业", text(my, R.id.tv_major_name));
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        NewRegisterOrPswActivity forgot = openFromPasswordLogin(R.id.tv_forget_psw);
        type(forgot, R.id.et_phone, Backend.PHONE);
        tap(forgot.findViewById(R.id.cv_get_sms_code));
        // Waits until the server holds a code for the phone before typing it.
        Backend.await(() -> server.smsCode(Backend.PHONE) != null);
        type(forgot, R.id.cet_code, server.smsCode(Backend.PHONE));
        tap(forgot.findViewById(R.id.tv_go_log));
        // A verified code makes the screen start SetNewPswActivity, which is built from that
        // intent.
        Backend.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        SetNewPswActivity set = Robolectric.buildActivity(SetNewPswActivity.class,
                started(forgot, SetNewPswActivity.class)).setup().get();
        type(set, R.id.et_new_psw, "newpass1");
        type(set, R.id.et_new_psw_agin, "newpass1");
        tap(set.findViewById(R.id.ll_go_log));
        Backend.await(set::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // Saving the new password opens the password login and also finishes the forgot-password
        // screen.
        assertNotNull(started(set, LoginZhangHaoActivity.class));
        assertTrue(forgot.isFinishing());

        // The old password now fails and the new one logs in.
        assertFalse(passwordLogin(Backend.PHONE, Backend.PASSWORD).isFinishing());
        assertTrue(passwordLogin(Backend.PHONE, "newpass1").isFinishing());
    }

    @Test
    public void agreementPagesOpenTheirAddress() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each agreement link starts WebViewActivity; assertPage builds it and compares the
        // address its WebView loaded last.
        tap(login.findViewById(R.id.tv_set_bottom_2));
        assertPage(started(login, WebViewActivity.class), "https://www.exam-portal.example/index/help/tiku_privacy.html");

        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.ll_service_agreement));
        assertPage(started(set, WebViewActivity.class), "https://www.mba-tiku.example/index/help/tiku_service.html");

        // A first start shows the privacy dialog, whose content is HTML; its second URLSpan is
        // clicked, and the page it opens is read from the intents the application started.
        Robolectric.buildActivity(MainActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned html = (Spanned) content.getText();
        html.getSpans(0, html.length(), URLSpan.class)[1].onClick(content);
        assertPage(shadowOf(app).getNextStartedActivity(), "https://www.studyhub.example/index/help/tiku_privacy.html");
    }

    /**
     * Builds the password login screen and follows the given link into NewRegisterOrPswActivity,
     * which serves both the register link and the forgot-password link.
     */
    private static NewRegisterOrPswActivity openFromPasswordLogin(int link) {
        LoginZhangHaoActivity login = Robolectric.buildActivity(LoginZhangHaoActivity.class).setup().get();
        return open(login, login.findViewById(link), NewRegisterOrPswActivity.class);
    }

    /**
     * Expects the WebView as the first child of the container and its last loaded URL to equal the
     * given address.
     */
    private static void assertPage(Intent intent, String url) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ViewGroup container = page.findViewById(R.id.rl_web_view_container);
        assertEquals(url, shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl());
    }
}
