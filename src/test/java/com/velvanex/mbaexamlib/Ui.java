package com.velvanex.mbaexamlib;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the texts a view shows, taps on views and on the row showing a text, tab pages. */
public final class Ui {
    private Ui() {
    }

    /** Lays the view out tall enough for every row, then lists the texts it shows, in order. */
    public static List<String> texts(View view) {
        layOut(view);
        List<String> out = new ArrayList<>();
        collect(view, out, null);
        return out;
    }

    /** Taps the nearest clickable view around the first text equal to text. */
    public static void click(View view, String text) {
        View v = find(view, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        Screens.tap(v);
    }

    /** The view with the id in the row of a list that shows the text. */
    public static <T extends View> T in(View list, String text, int id) {
        View v = find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** A finger drag upwards by that many pixels from the middle of the view. */
    public static void drag(View view, float up) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - up, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - up, 0));
    }

    /** The activity's fragment of that class once its view exists (a tab's page is made when shown). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        Backend.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    private static View find(View view, String text) {
        layOut(view);
        List<View> hit = new ArrayList<>();
        collect(view, new ArrayList<>(), v -> text.equals(((TextView) v).getText().toString()) && hit.add(v));
        if (hit.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" in " + texts(view));
        }
        return hit.get(0);
    }

    private interface Match {
        boolean test(View v);
    }

    private static void collect(View view, List<String> out, Match match) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
            if (match != null && match.test(view)) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, match);
            }
        }
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }
}
