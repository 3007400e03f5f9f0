/*
 * Routes taps on MajorDialog's ll_ok view to the dialog's onclickItem(View) handler through a
 * debouncing listener. It keeps the view so unbind() can remove that listener, and unbind() can
 * run only once. There are no field bindings, so unbind() clears only the listener and its own
 * references.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class MajorDialog_ViewBinding implements Unbinder {
  private MajorDialog target;

  private View view2131296787;

  @UiThread
  public MajorDialog_ViewBinding(MajorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorDialog_ViewBinding(final MajorDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onclickItem'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 as a View selects the click-handler overload rather than the listener setter.
        target.onclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind() is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296787.setOnClickListener(null);
    view2131296787 = null;
  }
}
