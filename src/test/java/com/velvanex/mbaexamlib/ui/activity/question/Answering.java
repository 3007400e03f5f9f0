/*
 * Shared steps for the answering-screen tests. idle acts as their clock: it flushes the main
 * looper, then forty times lays out the decor view at 1080 by 1920, advances the looper 25 ms and
 * computes scroll on every ViewPager in the tree. open and show build SyntheticalQuestionActivity
 * and wait for its pager adapter. next, tap, edit and handIn each end with idle, so the following
 * assertion sees a settled screen.
 */
package com.velvanex.mbaexamlib.ui.activity.question;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.ui.activity.question.answer_sheet.MistakesNewActivity;
import com.velvanex.mbaexamlib.ui.activity.question.submit.SubmitActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test helper for the answering screens: windows laid out, frames run, pages found, options tapped. */
public final class Answering {
    private Answering() {
    }

    /** The seeded user logged in against a fresh stand-in. */
    public static void start() {
        Backend.start();
        Backend.returningUser();
        Backend.login();
    }

    /** Runs the main looper, then a second of frames: pager scrolls settle, timers tick. */
    public static void idle(Activity a) {
        // Flushes work that is already queued before any frames are run.
        Backend.await(() -> true);
        // Forty passes of 25 ms each give 1000 ms of main-looper time.
        for (int i = 0; i < 40; i++) {
            View root = a.getWindow().getDecorView();
            // Measures and lays out on every pass, because content may change as data binds;
            // without layout, views have zero size and a RecyclerView has no holders for tap to
            // find.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // ViewPager moves its scroller only when computeScroll runs, which normally happens
            // during drawing; nothing draws here, so each pass calls it directly.
            scroll(root);
        }
    }

    /**
     * Walks the view tree depth first; for a non-group view the instanceof test ends the loop at
     * once.
     */
    private static void scroll(View v) {
        if (v instanceof ViewPager) {
            v.computeScroll();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            scroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** SyntheticalQuestionActivity started as its callers start it, its questions shown. */
    public static SyntheticalQuestionActivity open(int pattern, int entrance, int subject, String key, Object id) {
        Intent in = SyntheticalQuestionActivity.newInstate(RuntimeEnvironment.getApplication());
        in.putExtra("patternType", pattern).putExtra("entrance", entrance).putExtra("subJectId", subject);
        // A String id is stored as a string extra. Otherwise a non-null key has its id cast to
        // Integer, which throws for any other type. A null key with a non-String id adds no extra.
        if (id instanceof String) {
            in.putExtra(key, (String) id);
        } else if (key != null) {
            in.putExtra(key, (Integer) id);
        }
        return show(Robolectric.buildActivity(SyntheticalQuestionActivity.class, in).setup().get());
    }

    public static SyntheticalQuestionActivity show(SyntheticalQuestionActivity q) {
        // The adapter is set once the questions are shown, so a non-null adapter is the signal to
        // start idling.
        Backend.await(() -> ((ViewPager) q.findViewById(R.id.view_pager)).getAdapter() != null);
        idle(q);
        return q;
    }

    /** The activity that from started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each launch can be taken only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the intent in the message when nothing was started or a different screen was
        // started.
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next);
        }
        T a = Robolectric.buildActivity(type, next).setup().get();
        idle(a);
        return a;
    }

    /** The fragment whose argument key holds value. */
    public static Fragment page(FragmentManager fm, String key, int value) {
        for (Fragment f : fm.getFragments()) {
            // Fragments without arguments are skipped, and a missing key reads as -1, so value
            // must not be -1.
            if (f.getArguments() != null && f.getArguments().getInt(key, -1) == value) {
                return f;
            }
        }
        throw new AssertionError("no page with " + key + "=" + value);
    }

    public static View page(SyntheticalQuestionActivity q, int position) {
        // Matches the pager page by its position argument; getView returns null if that page's
        // view has not been created.
        return page(q.getSupportFragmentManager(), "position", position).getView();
    }

    /** Taps the row at position of the list listId inside view. */
    public static void tap(Activity a, View view, int listId, int position) {
        // Idles first so the list is laid out; findViewHolderForAdapterPosition returns null for a
        // row that is not laid out, and the click would then throw.
        idle(a);
        ((RecyclerView) view.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(a);
    }

    public static String text(Activity a, int id) {
        return Screens.text(a.getWindow().getDecorView(), id);
    }

    /** Types an answer in the editor a question page opens, and saves it. */
    public static void edit(SyntheticalQuestionActivity q, View page, String answer) {
        // The editor is a separate SubmitActivity, built from the intent this click started.
        page.findViewById(R.id.tv_editor).performClick();
        ActivityController<SubmitActivity> editor = Robolectric.buildActivity(SubmitActivity.class,
                shadowOf(q).getNextStartedActivity()).setup();
        ((EditText) editor.get().findViewById(R.id.et_content)).setText(answer);
        ((ViewGroup) editor.get().findViewById(R.id.title_bar)).getChildAt(2).performClick();
        // Takes the editor through the rest of its lifecycle before the question screen is idled.
        editor.pause().stop().destroy();
        idle(q);
    }

    /** Hands the paper in from its finish button; returns the screen the answer sheet opens. */
    public static <T extends Activity> T handIn(SyntheticalQuestionActivity q, Class<T> next) {
        // The finish button opens a confirmation dialog, and tv_ok in the newest dialog confirms
        // it.
        q.findViewById(R.id.ll_finish_pager).performClick();
        idle(q);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        MistakesNewActivity sheet = next(q, MistakesNewActivity.class);
        // The sheet starts its next screen only later, so this waits until an intent is queued;
        // peek leaves the intent in place for next to take.
        Backend.await(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        // The caller names the screen expected after the sheet, and next fails if a different one
        // was started.
        return next(sheet, next);
    }
}
