/*
 * Looks up two required views of a WebViewActivity by id under a root view and writes them into
 * the activity's relativeLayout and mTitlebar fields; unbind later nulls the same two fields. One
 * binding can be unbound only once, because unbind clears its target reference and a second call
 * finds it null and throws.
 */
package com.velvanex.mbaexamlib.ui.activity.web;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the lookup root, so both ids must be somewhere in the
        // activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // The quoted field name only serves the error message raised when the id is missing or has
        // another view type.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_web_view_container, "field 'relativeLayout'", RelativeLayout.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.mTitlebar = null;
    }
}
