/*
 * Connects ReferenceActivity's annotated fields to views found under a root view, and routes
 * clicks on five views to onClickItem. The one-argument constructor uses the window's decor view
 * as that root. unbind reverses everything: it nulls the fields, detaches the listeners and drops
 * the target, and a second call is rejected.
 */
package com.velvanex.mbaexamlib.ui.activity.preference;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class ReferenceActivity_ViewBinding implements Unbinder {
  private ReferenceActivity target;

  /**
   * View references kept only so that unbind can detach their click listeners.
   */
  private View rlApplyForMajorView;

  private View llNoConfirmView;

  private View llFinishView;

  private View llNextView;

  private View tvSkipView;

  @UiThread
  public ReferenceActivity_ViewBinding(ReferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferenceActivity_ViewBinding(ReferenceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the layout lacks the view.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mStateRcy = Utils.findRequiredViewAsType(source, R.id.mStateRcy, "field 'mStateRcy'", RecyclerView.class);
    target.mCrossRcy = Utils.findRequiredViewAsType(source, R.id.mCrossRcy, "field 'mCrossRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_for_major, "field 'mRlApplyForMajor' and method 'onClickItem'");
    target.mRlApplyForMajor = Utils.castView(view, R.id.rl_apply_for_major, "field 'mRlApplyForMajor'", RelativeLayout.class);
    rlApplyForMajorView = view;
    // The debouncing listener ignores a repeated click arriving before the previous one has been
    // handled, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_confirm, "field 'mLlNoConfirm' and method 'onClickItem'");
    target.mLlNoConfirm = Utils.castView(view, R.id.ll_no_confirm, "field 'mLlNoConfirm'", LinearLayout.class);
    llNoConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mTvApplyForMajor = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_major, "field 'mTvApplyForMajor'", TextView.class);
    target.mTvNoConfirm = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm, "field 'mTvNoConfirm'", TextView.class);
    // Finish, next and skip have click handlers but no fields, so only their views are stored.
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClickItem'");
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClickItem'");
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClickItem'");
    tvSkipView = view;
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
    ReferenceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mStateRcy = null;
    target.mCrossRcy = null;
    target.mRlApplyForMajor = null;
    target.mLlNoConfirm = null;
    target.mTvApplyForMajor = null;
    target.mTvNoConfirm = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    rlApplyForMajorView.setOnClickListener(null);
    rlApplyForMajorView = null;
    llNoConfirmView.setOnClickListener(null);
    llNoConfirmView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
