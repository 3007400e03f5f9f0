/*
 * Connects a ModificationFragment to its layout. The list, placeholder and exercise-time views are
 * stored into the fragment's fields. Three clickable entries get debounced listeners that all call
 * the fragment's onClick, which tells them apart by view id. unbind clears those fields and
 * removes the listeners, and it can run only once, since a second call finds no target and throws.
 */
package com.velvanex.mbaexamlib.ui.fragment.question.basics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class ModificationFragment_ViewBinding implements Unbinder {
  private ModificationFragment target;

  /**
   * Kept only so unbind can detach their listeners, because the fragment has no fields for these
   * entries.
   */
  private View llEvaluatingView;
  private View llAllView;
  private View llContinueView;

  @UiThread
  public ModificationFragment_ViewBinding(final ModificationFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these lookups throw, naming the field in the
    // message.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mClPlaceholder = Utils.findRequiredViewAsType(source, R.id.cl_placeholder, "field 'mClPlaceholder'", ConstraintLayout.class);
    target.mTvExerciseTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_time, "field 'mTvExerciseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evaluating, "method 'onClick'");
    llEvaluatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_continue, "method 'onClick'");
    llContinueView = view;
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
    ModificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mClPlaceholder = null;
    target.mTvExerciseTime = null;

    // Listeners capture the fragment, so removing them before dropping the views lets the fragment
    // be released.
    llEvaluatingView.setOnClickListener(null);
    llEvaluatingView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llContinueView.setOnClickListener(null);
    llContinueView = null;
  }
}
