/*
 * Connects GradeWebActivity's annotated fields and click handler to views under a root. The
 * constructor finds the web view, the top bar and the finish row. The finish row goes into its
 * field and routes clicks to onclickItem. unbind clears the fields and the listener, and throws if
 * called a second time.
 */
package com.velvanex.mbaexamlib.ui.activity.my.grade;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.widget.CustomWebView;

public class GradeWebActivity_ViewBinding implements Unbinder {
  private GradeWebActivity target;

  /**
   * Kept so unbind can remove the click listener from the finish row.
   */
  private View llFinishView;

  @UiThread
  public GradeWebActivity_ViewBinding(GradeWebActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeWebActivity_ViewBinding(final GradeWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", CustomWebView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // ll_finish is looked up once as a plain View. castView then checks that it is a LinearLayout
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onclickItem'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // Ignores rapid repeat taps on the finish row.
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
    GradeWebActivity target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.llTop = null;
    target.llFinish = null;

    // Detaching the listener stops the row from keeping the activity reachable after unbinding.
    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
