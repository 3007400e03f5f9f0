/*
 * Connects the views of HomeMathFragment's layout to its bound fields and sends clicks on four
 * areas to its onClickItem. The constructor looks up each required view by id in the source view
 * and stores it on the target. The four click areas are not fields of the target, so their views
 * are kept in this object with a debouncing listener attached. unbind nulls the target's fields,
 * detaches the four listeners and clears the stored views. A second unbind throws
 * IllegalStateException because the target reference is already null.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_sub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.widget.CircularScale;

public class HomeMathFragment_ViewBinding implements Unbinder {
  private HomeMathFragment target;

  /**
   * The click-only views are stored here, not on the fragment, so that unbind can detach their
   * listeners.
   */
  private View llQuestionSetView;

  private View llSearchView;

  private View llRandomView;

  private View llStartTestView;

  @UiThread
  public HomeMathFragment_ViewBinding(final HomeMathFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted text names the field in the error message.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mLlTypeFirst = Utils.findRequiredViewAsType(source, R.id.ll_type_first, "field 'mLlTypeFirst'", LinearLayout.class);
    target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", ConstraintLayout.class);
    target.mBottomRcy = Utils.findRequiredViewAsType(source, R.id.mBottomRcy, "field 'mBottomRcy'", RecyclerView.class);
    target.mCircularScale = Utils.findRequiredViewAsType(source, R.id.cs, "field 'mCircularScale'", CircularScale.class);
    target.tv_exercise_schedule = Utils.findRequiredViewAsType(source, R.id.tv_exercise_schedule, "field 'tv_exercise_schedule'", TextView.class);
    target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_wrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tv_wrong'", TextView.class);
    target.mTvTypeSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_second_title, "field 'mTvTypeSecondTitle'", TextView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSr'", SmartRefreshLayout.class);
    target.mLlSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'mLlSpecial'", LinearLayout.class);
    // The click areas are bound only to the method, so the fragment has no field for them. Every
    // area calls onClickItem, which dispatches on the view's id.
    view = Utils.findRequiredView(source, R.id.ll_question_set, "method 'onClickItem'");
    llQuestionSetView = view;
    // Clicks that arrive before the previous click has been handled are dropped, which keeps
    // repeated taps from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickItem'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_random, "method 'onClickItem'");
    llRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_test, "method 'onClickItem'");
    llStartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMathFragment target = this.target;
    // Clearing the target first makes a repeated unbind fail fast instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mLlTypeFirst = null;
    target.mCl = null;
    target.mBottomRcy = null;
    target.mCircularScale = null;
    target.tv_exercise_schedule = null;
    target.tv_accuracy = null;
    target.tv_right = null;
    target.tv_wrong = null;
    target.mTvTypeSecondTitle = null;
    target.mSr = null;
    target.mLlSpecial = null;

    // Removing the listeners drops the views' references to the fragment, so the fragment can be
    // released.
    llQuestionSetView.setOnClickListener(null);
    llQuestionSetView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llRandomView.setOnClickListener(null);
    llRandomView = null;
    llStartTestView.setOnClickListener(null);
    llStartTestView = null;
  }
}
