/*
 * Binds CommAlertDialog's four TextViews into its package-visible fields and routes taps on the
 * cancel and ok views to its onclickItem method. Lookups run against the given root view, which
 * defaults to the dialog window's decor view. The two clickable views are also kept in private
 * fields so unbind() can detach their listeners. unbind() may run only once: it nulls the dialog's
 * view fields, removes both click listeners and drops every reference it held.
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

public class CommAlertDialog_ViewBinding implements Unbinder {
  private CommAlertDialog target;

  private View view2131297247;

  private View view2131297338;

  @UiThread
  public CommAlertDialog_ViewBinding(CommAlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommAlertDialog_ViewBinding(final CommAlertDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and throws if the id is missing or the
    // view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The cancel view is both a field and a click target, so it is looked up once and then cast,
    // and the same instance serves both purposes.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onclickItem'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onclickItem'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so the dialog's fields can
    // still be nulled below.
    CommAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCancel = null;
    target.mTvOk = null;

    // The listeners are removed as well because the views can outlive the binding and would
    // otherwise keep calling into the dialog.
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
  }
}
