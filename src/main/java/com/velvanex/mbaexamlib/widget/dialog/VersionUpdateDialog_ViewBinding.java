/*
 * Binds VersionUpdateDialog by finding its version and content texts, left button, three panels,
 * progress bar and progress text under a root view, casting each to its expected type. The left,
 * right and install views all forward clicks to the dialog's single OnClick, which tells them
 * apart by id; only the left one is also kept as a field. The three click views are held so unbind
 * can remove their listeners. Unbind clears every bound field and may run only once.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
    private VersionUpdateDialog target;

    private View view2131297313;
    private View view2131297359;
    private View view2131297303;

    @UiThread
    public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target) {
        // Uses the dialog window's decor view as the search root, so the content layout must
        // already be on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing or the view has another type, so layout
        // changes must keep these ids and types.
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // Fetched once, then cast into the field and given a listener, since it is both.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'OnClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        view2131297313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mLayoutUpdate = Utils.findRequiredViewAsType(source, R.id.layout_update, "field 'mLayoutUpdate'", LinearLayout.class);
        target.mLayoutInstall = Utils.findRequiredViewAsType(source, R.id.layout_install, "field 'mLayoutInstall'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", ConstraintLayout.class);
        // The right and install views are click sources only, not fields, so they are found but
        // not cast.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'OnClick'");
        view2131297359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_install, "method 'OnClick'");
        view2131297303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VersionUpdateDialog target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersion = null;
        target.mTvContent = null;
        target.mTvLeft = null;
        target.mLayoutUpdate = null;
        target.mLayoutInstall = null;
        target.mProgressBar = null;
        target.mTvProgress = null;
        target.mLayoutProgress = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog before the view
        // references are cleared.
        view2131297313.setOnClickListener(null);
        view2131297313 = null;
        view2131297359.setOnClickListener(null);
        view2131297359 = null;
        view2131297303.setOnClickListener(null);
        view2131297303 = null;
    }
}
