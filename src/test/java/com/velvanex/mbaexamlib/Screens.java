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

import com.velvanex.mbaexamlib.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test helper: taps, drags and reads screens, and calls the stand-in as another client would. */
public final class Screens {
    private Screens() {
    }

    /** Taps and runs what the tap posted (ButterKnife's re-enable task of an ended test never ran). */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but was " + intent);
        }
        return intent;
    }

    public static void practice(Activity from, int entrance, int knowId, int subjectId) {
        Intent intent = started(from, com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity.class);
        if (intent.getIntExtra("entrance", 0) != entrance || intent.getIntExtra("knowId", -1) != knowId
                || intent.getIntExtra("subJectId", 0) != subjectId) {
            throw new AssertionError("practice " + intent.getExtras());
        }
    }

    /** A form POST to the stand-in with the stored token, as another client of the user. */
    public static String post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("mbaexamlib.server") + "/api/queslib/" + path)
                .header("token", SpUtils.getToken(RuntimeEnvironment.getApplication())).post(form.build()).build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
