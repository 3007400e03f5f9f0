/*
 * Binds ModificationMathActivity's views and click handlers by id, and unbind releases them. The
 * title bar, list, continue layout and test-again text are looked up and stored in the activity's
 * fields. The continue, all and error layouts each get a DebouncingOnClickListener that forwards
 * the tapped view to onclickItem. The error and all layouts are kept only in this class, for
 * removing their listeners later.
 */
package com.velvanex.mbaexamlib.ui.activity.question.result;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class ModificationMathActivity_ViewBinding implements Unbinder {
  private ModificationMathActivity target;

  private View llContinueView;
  private View llAllView;
  private View llErrorView;

  @UiThread
  public ModificationMathActivity_ViewBinding(ModificationMathActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationMathActivity_ViewBinding(final ModificationMathActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    View view;
    // ll_continue is both a stored field and a click target, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.ll_continue, "field 'mLlContinue' and method 'onclickItem'");
    target.mLlContinue = Utils.castView(view, R.id.ll_continue, "field 'mLlContinue'", LinearLayout.class);
    llContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    target.mTvTestAgain = Utils.findRequiredViewAsType(source, R.id.tv_test_again, "field 'mTvTestAgain'", TextView.class);
    // ll_all and ll_error are click targets only, with no activity field behind them.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onclickItem'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error, "method 'onclickItem'");
    llErrorView = view;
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
    ModificationMathActivity target = this.target;
    // Clearing target first means a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRcy = null;
    target.mLlContinue = null;
    target.mTvTestAgain = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    llContinueView.setOnClickListener(null);
    llContinueView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llErrorView.setOnClickListener(null);
    llErrorView = null;
  }
}
