/*
 * Wires a PrivacyDialog to its layout. It looks up the required content text view and the two
 * click areas under a root view, and routes both clicks to the dialog's single onclick handler. It
 * keeps the click views so unbind can detach them. Binding needs the dialog's window to already
 * hold its views, and unbind may run only once.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    private View view2131296628;
    private View view2131296629;

    @UiThread
    public PrivacyDialog_ViewBinding(PrivacyDialog target) {
        // Uses the dialog window's decor view as the search root, so the window must already hold
        // the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
        this.target = target;

        View view;
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_no, "method 'onclick'");
        view2131296628 = view;
        // Both areas share one handler, and the dialog tells them apart by the clicked view; the
        // debouncing listener drops repeated rapid clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onclick'");
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PrivacyDialog target = this.target;
        // A second unbind fails here rather than touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog before the view
        // references are cleared.
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
    }
}
