/*
 * Binds SelectSchoolTwoActivity's annotated fields to views in its layout by ID and routes clicks
 * on the region, academy, nature and search views to its onClick. The constructor runs the lookups
 * and attaches listeners; unbind reverses both and may run only once.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;

public class SelectSchoolTwoActivity_ViewBinding implements Unbinder {
  private SelectSchoolTwoActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener; view15d4 is also the view
   * stored in mLlSelectRegion.
   */
  private View view15d4;

  private View view14c5;

  private View view13b9;

  private View view1404;

  @UiThread
  public SelectSchoolTwoActivity_ViewBinding(SelectSchoolTwoActivity target) {
    // Uses the window's decor view as the lookup root, so it needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolTwoActivity_ViewBinding(final SelectSchoolTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    // findRequiredView throws when the ID is absent, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.ll_select_region, "field 'mLlSelectRegion' and method 'onClick'");
    target.mLlSelectRegion = Utils.castView(view, R.id.ll_select_region, "field 'mLlSelectRegion'", LinearLayout.class);
    view15d4 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick, which switches
    // on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.mTvAcademyNumber = Utils.findRequiredViewAsType(source, R.id.tv_academy_number, "field 'mTvAcademyNumber'", TextView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
    target.mEvTestSearch = Utils.findRequiredViewAsType(source, R.id.ev_test_search, "field 'mEvTestSearch'", EditText.class);
    // This view and the nature and search views get only a click listener, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_select_academy, "method 'onClick'");
    view14c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_nature, "method 'onClick'");
    view13b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view1404 = view;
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
    SelectSchoolTwoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mLlSelectRegion = null;
    target.llView = null;
    target.mTvAcademyNumber = null;
    target.mSrl = null;
    target.mEvTestSearch = null;

    // Clearing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view15d4.setOnClickListener(null);
    view15d4 = null;
    view14c5.setOnClickListener(null);
    view14c5 = null;
    view13b9.setOnClickListener(null);
    view13b9 = null;
    view1404.setOnClickListener(null);
    view1404 = null;
  }
}
