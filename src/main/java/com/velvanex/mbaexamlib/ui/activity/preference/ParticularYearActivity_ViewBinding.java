/*
 * Attaches ParticularYearActivity's picker and top bar to its fields. Taps on the next row and the
 * skip text go to onClick, which branches on the view id. unbind releases the fields and listeners
 * again, and the binding cannot be reused after that.
 */
package com.velvanex.mbaexamlib.ui.activity.preference;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.widget.PickerScrollView;

public class ParticularYearActivity_ViewBinding implements Unbinder {
  private ParticularYearActivity target;

  private View llNextView;

  private View tvSkipView;

  @UiThread
  public ParticularYearActivity_ViewBinding(ParticularYearActivity target) {
    // The single-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticularYearActivity_ViewBinding(final ParticularYearActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if pickerScrollView is missing or is not a PickerScrollView, rather than
    // failing later on a null field.
    target.mPickerScrollView = Utils.findRequiredViewAsType(source, R.id.pickerScrollView, "field 'mPickerScrollView'", PickerScrollView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClick'");
    llNextView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticularYearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickerScrollView = null;
    target.mLlTop = null;

    // Detaching the listeners drops the views' references to the activity.
    llNextView.setOnClickListener(null);
    llNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
