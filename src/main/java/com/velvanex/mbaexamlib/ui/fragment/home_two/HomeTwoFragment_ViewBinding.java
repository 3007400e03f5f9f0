/*
 * Connects HomeTwoFragment to its inflated layout by assigning twelve view fields and attaching
 * click handlers to ten more views. The constructor looks up each view in source and, for the
 * clickable ones, installs a debouncing listener that forwards every click to the fragment's
 * single onclickItem method. Those ten click views are also kept in this object's own fields,
 * because unbind needs them later to detach the listeners. unbind reverses all of this and may be
 * called only once per instance.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_two;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;
import com.rensarix.widget.CircleImageView;

/**
 * Each instance serves one fragment view; once unbind has run, the object cannot be reused.
 */
public class HomeTwoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, and a null value is how unbind detects that it has
   * already run.
   */
  private HomeTwoFragment target;

  /**
   * This field and the nine view fields below it exist only so that unbind can clear each view's
   * click listener; the fragment never sees them.
   */
  private View rlCategory;

  private View clSat;

  private View llBasic;

  private View rlEveryDay;

  private View rlLeftKaoyan;

  private View rlRightKaoshi;

  private View llAttention;

  private View clSimulation;

  private View ivAddSubject;

  private View mllAllGroup;

  @UiThread
  public HomeTwoFragment_ViewBinding(HomeTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // class; the quoted text names the field in that error message.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'mTvSelectName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mCivPersonalHead = Utils.findRequiredViewAsType(source, R.id.civ_personal_head, "field 'mCivPersonalHead'", CircleImageView.class);
    target.mGroupBookingRcy = Utils.findRequiredViewAsType(source, R.id.mGroupBookingRcy, "field 'mGroupBookingRcy'", RecyclerView.class);
    target.mTvKyDescribe = Utils.findRequiredViewAsType(source, R.id.tv_ky_describe, "field 'mTvKyDescribe'", TextView.class);
    target.mIvEveryDayRed = Utils.findRequiredViewAsType(source, R.id.iv_every_day_red, "field 'mIvEveryDayRed'", ImageView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSr'", SmartRefreshLayout.class);
    target.groupItemView = Utils.findRequiredViewAsType(source, R.id.group_item_view, "field 'groupItemView'", RelativeLayout.class);
    // The local view variable is reused for each clickable view, and the quoted text names the
    // handler method if the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onclickItem'");
    rlCategory = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous click has been
    // handled, so a fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target parameter, not the field, so clearing
        // this.target in unbind does not cut this reference.
        target.onclickItem(p0);
      }
    });
    // Like every click view here, this one routes to onclickItem, so the fragment has to tell the
    // views apart by p0.getId().
    view = Utils.findRequiredView(source, R.id.cl_sat, "method 'onclickItem'");
    clSat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_basic, "method 'onclickItem'");
    llBasic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_every_day, "method 'onclickItem'");
    rlEveryDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left_kaoyan, "method 'onclickItem'");
    rlLeftKaoyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_kaoshi, "method 'onclickItem'");
    rlRightKaoshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onclickItem'");
    llAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_simulation, "method 'onclickItem'");
    clSimulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_subject, "method 'onclickItem'");
    ivAddSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mll_all_group, "method 'onclickItem'");
    mllAllGroup = view;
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
    // Reads the field into a local first, so the fragment's fields can still be cleared after
    // this.target has been set to null.
    HomeTwoFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps the fragment from holding the old view tree after
    // it is destroyed.
    target.mLlTop = null;
    target.mRcy = null;
    target.mTvSelectName = null;
    target.mTvName = null;
    target.mIvSelect = null;
    target.mTvTime = null;
    target.mCivPersonalHead = null;
    target.mGroupBookingRcy = null;
    target.mTvKyDescribe = null;
    target.mIvEveryDayRed = null;
    target.mSr = null;
    target.groupItemView = null;

    // Removing each listener matters because the anonymous listeners hold the fragment; otherwise
    // the views would keep the fragment alive.
    rlCategory.setOnClickListener(null);
    rlCategory = null;
    clSat.setOnClickListener(null);
    clSat = null;
    llBasic.setOnClickListener(null);
    llBasic = null;
    rlEveryDay.setOnClickListener(null);
    rlEveryDay = null;
    rlLeftKaoyan.setOnClickListener(null);
    rlLeftKaoyan = null;
    rlRightKaoshi.setOnClickListener(null);
    rlRightKaoshi = null;
    llAttention.setOnClickListener(null);
    llAttention = null;
    clSimulation.setOnClickListener(null);
    clSimulation = null;
    ivAddSubject.setOnClickListener(null);
    ivAddSubject = null;
    mllAllGroup.setOnClickListener(null);
    mllAllGroup = null;
  }
}
