package com.velvanex.mbaexamlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.velvanex.mbaexamlib.ui.activity.login.psw.LoginZhangHaoActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helper: taps, drags, typing and reading screens, started screens, logins, and calls to the stand-in. */
public final class Screens {
    private Screens() {
    }

    public static void later(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A touch at x moving through the ys: down, moves, up (one y: a press). */
    public static void touch(View view, float x, float... ys) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, x, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    public static String text(View view, int id) {
        View v = view == null ? null : view.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    public static <D extends Dialog> D shown(Class<D> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    public static void practice(Activity from, int entrance, int knowId, int subjectId) {
        Intent intent = started(from, com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity.class);
        if (intent.getIntExtra("entrance", 0) != entrance || intent.getIntExtra("knowId", -1) != knowId
                || intent.getIntExtra("subJectId", 0) != subjectId) {
            throw new AssertionError("practice " + intent.getExtras());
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

    /** The next screen of that class the activity started, once the main looper has run (others skipped; null when none). */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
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
