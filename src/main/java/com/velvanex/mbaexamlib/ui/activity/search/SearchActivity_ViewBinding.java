/*
 * Wires SearchActivity to its layout. The constructor looks up each annotated view by id, stores
 * it in the activity's fields, and sends clicks on the three close, clear-text and clear-history
 * views through debouncing listeners into onclickItem. unbind reverses all of this once: it nulls
 * those fields and detaches the listeners.
 */
package com.velvanex.mbaexamlib.ui.activity.search;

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

import com.velvanex.mbaexamlib.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These hold the clicked views only so that unbind can remove their listeners.
   */
  private View llDeleteDataView;
  private View llFinishView;
  private View llDeleteHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // This one view is both stored in a field and given a click listener, so it is looked up
    // untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.ll_delete_data, "field 'mLlDeleteData' and method 'onclickItem'");
    target.mLlDeleteData = Utils.castView(view, R.id.ll_delete_data, "field 'mLlDeleteData'", LinearLayout.class);
    llDeleteDataView = view;
    // The debouncing listener drops a click that arrives before an earlier click has been
    // re-enabled, which guards onclickItem against rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickItem(clicked);
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlSearchSecond = Utils.findRequiredViewAsType(source, R.id.ll_search_second, "field 'mLlSearchSecond'", LinearLayout.class);
    target.mLlCourseSearch = Utils.findRequiredViewAsType(source, R.id.ll_course_search, "field 'mLlCourseSearch'", LinearLayout.class);
    target.mTflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'mTflHistory'", TagFlowLayout.class);
    target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onclickItem'");
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickItem(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_history, "method 'onclickItem'");
    llDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickItem(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.mRcy = null;
    target.mEtSearch = null;
    target.mLlDeleteData = null;
    target.mTvNoData = null;
    target.mLlSearchSecond = null;
    target.mLlCourseSearch = null;
    target.mTflHistory = null;
    target.mLlSearchHistory = null;

    // Detaching the listeners stops clicks from reaching the unbound activity through onclickItem.
    llDeleteDataView.setOnClickListener(null);
    llDeleteDataView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llDeleteHistoryView.setOnClickListener(null);
    llDeleteHistoryView = null;
  }
}
