/*
 * Binds BasicsTestActivity's grid and top bar to its fields. Taps on both the skip text and the
 * next row go to the same onclickItem method, which tells them apart by view id. unbind nulls the
 * fields and detaches both listeners.
 */
package com.velvanex.mbaexamlib.ui.activity.preference;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class BasicsTestActivity_ViewBinding implements Unbinder {
  private BasicsTestActivity target;

  private View tvSkipView;

  private View llNextView;

  @UiThread
  public BasicsTestActivity_ViewBinding(BasicsTestActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicsTestActivity_ViewBinding(final BasicsTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // expected class.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onclickItem'");
    tvSkipView = view;
    // Debounced, so a second tap that lands before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onclickItem'");
    llNextView = view;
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
    BasicsTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the teardown, so a repeated unbind throws at the check above.
    this.target = null;

    target.mRcy = null;
    target.mLlTop = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
