package com.velvanex.mbaexamlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvanex.mbaexamlib.ui.activity.login.psw.LoginZhangHaoActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Test helper for the start and login tests: taps, typing, started screens, a password login. */
public final class Screens {
    private Screens() {
    }

    /**
     * A new default EventBus for the next test: Robolectric never destroys the screens of earlier
     * tests, so they would stay subscribed and answer this test's events with their own state.
     */
    public static void newEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and lets the main looper run (ButterKnife re-enables clicks from there). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity the screen started (null when none), by class. */
    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        return null;
    }

    /** Taps a link and opens the screen it started, as the system would. */
    public static <T extends Activity> T open(Activity from, View link, Class<T> screen) {
        tap(link);
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The view of the activity's fragment of this class. */
    public static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** Logs in on the password screen as the user does; returns the screen once the reply is handled. */
    public static LoginZhangHaoActivity passwordLogin(String phone, String password) {
        LoginZhangHaoActivity login = Robolectric.buildActivity(LoginZhangHaoActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.cet_psw, password);
        tap(login.findViewById(R.id.ll_agreement));
        int toasts = ShadowToast.shownToastCount();
        tap(login.findViewById(R.id.ll_go_log));
        Backend.await(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }
}
