/*
 * Binds QuestionHitDialog by finding its required ll_copy view under a root view and forwarding
 * that view's clicks to the dialog's onClick. It keeps the view so unbind can remove the listener,
 * and the binding can be cleared only once.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class QuestionHitDialog_ViewBinding implements Unbinder {
    private QuestionHitDialog target;

    private View view2131296627;

    @UiThread
    public QuestionHitDialog_ViewBinding(QuestionHitDialog target) {
        // Searches from the dialog window's decor view, so the content must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionHitDialog_ViewBinding(final QuestionHitDialog target, View source) {
        this.target = target;

        View view;
        // The lookup fails if the id is missing from the layout, so the layout must keep it.
        view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        QuestionHitDialog target = this.target;
        // Clearing twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listener drops the anonymous class's hold on the dialog.
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
    }
}
