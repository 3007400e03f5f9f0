/*
 * Binds ScoreDialog by looking up its two buttons, score input and title under a root view and
 * casting each to its expected type. Both button clicks go to the dialog's Onclick. It keeps the
 * two button views so unbind can detach their listeners and clear every bound field, and the
 * binding is single-use.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class ScoreDialog_ViewBinding implements Unbinder {
    private ScoreDialog target;

    private View view2131297247;
    private View view2131297338;

    @UiThread
    public ScoreDialog_ViewBinding(ScoreDialog target) {
        // The one-argument form searches the dialog window's decor view, so the content must
        // already be on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreDialog_ViewBinding(final ScoreDialog target, View source) {
        this.target = target;

        View view;
        // The cancel view is both a field and a click source, so it is fetched once, then cast for
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'Onclick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131297247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'Onclick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131297338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // The input and title are fields only and get no listener; each lookup fails if the id is
        // missing or the view has another type.
        target.mEtScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'mEtScore'", EditText.class);
        target.tvTitleScore = Utils.findRequiredViewAsType(source, R.id.tv_title_score, "field 'tvTitleScore'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScoreDialog target = this.target;
        // A second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvOk = null;
        target.mEtScore = null;
        target.tvTitleScore = null;

        // Detaching the listeners removes the anonymous classes' hold on the dialog.
        view2131297247.setOnClickListener(null);
        view2131297247 = null;
        view2131297338.setOnClickListener(null);
        view2131297338 = null;
    }
}
