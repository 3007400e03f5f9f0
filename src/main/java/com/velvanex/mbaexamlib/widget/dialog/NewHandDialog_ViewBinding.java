/*
 * Wires NewHandDialog's ll_ok and ll_close views to its onclickItem(View) handler, each through
 * its own debouncing listener, and keeps both views so unbind() can detach them. Lookups default
 * to the dialog window's decor view and throw if either id is missing from the layout. unbind()
 * can be used only once: a second call throws.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class NewHandDialog_ViewBinding implements Unbinder {
  private NewHandDialog target;

  private View view2131296787;

  private View view2131296723;

  @UiThread
  public NewHandDialog_ViewBinding(NewHandDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHandDialog_ViewBinding(final NewHandDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onclickItem'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, which tells the two views apart by their id.
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onclickItem'");
    view2131296723 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the dialog.
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
  }
}
