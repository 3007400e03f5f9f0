/*
 * Binds NoQuestionsDialog's title and content TextViews into its fields and sends taps on tv_ok to
 * its onclickItem(View) handler through a debouncing listener. tv_ok is only a click target, not a
 * field, so it is looked up without a cast. unbind() runs once: it nulls both fields and the
 * listener, and it throws if called again.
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

public class NoQuestionsDialog_ViewBinding implements Unbinder {
  private NoQuestionsDialog target;

  private View view2131297338;

  @UiThread
  public NoQuestionsDialog_ViewBinding(NoQuestionsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoQuestionsDialog_ViewBinding(final NoQuestionsDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView. A layout that drops
    // either view therefore fails here, before initView uses the fields.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclickItem'");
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
    // The target is kept in a local so the fields can be cleared after this.target is nulled.
    NoQuestionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;

    view2131297338.setOnClickListener(null);
    view2131297338 = null;
  }
}
