/*
 * Wires CategoryActivity to its layout: it looks up the activity's views by id, fills its view
 * fields, and routes clicks on the three tabs and the next button to onClickItem. unbind reverses
 * this by clearing the fields and click listeners and can run only once per instance.
 */
package com.velvanex.mbaexamlib.ui.activity.section;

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

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CategoryActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View viewLlManage;

  private View viewLlEconomics;

  private View viewLlOtherMajor;

  private View viewLlNext;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // The window's decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_manage, "field 'mLlManage' and method 'onClickItem'");
    target.mLlManage = Utils.castView(view, R.id.ll_manage, "field 'mLlManage'", LinearLayout.class);
    viewLlManage = view;
    // The debouncing listener filters rapid repeated clicks before calling onClickItem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_economics, "field 'mLlEconomics' and method 'onClickItem'");
    target.mLlEconomics = Utils.castView(view, R.id.ll_economics, "field 'mLlEconomics'", LinearLayout.class);
    viewLlEconomics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_major, "field 'mLlOtherMajor' and method 'onClickItem'");
    target.mLlOtherMajor = Utils.castView(view, R.id.ll_other_major, "field 'mLlOtherMajor'", LinearLayout.class);
    viewLlOtherMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
    target.mRlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'mRlView'", RelativeLayout.class);
    target.mTvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'mTvManage'", TextView.class);
    target.mTvEconomics = Utils.findRequiredViewAsType(source, R.id.tv_economics, "field 'mTvEconomics'", TextView.class);
    target.mTvOtherMajor = Utils.findRequiredViewAsType(source, R.id.tv_other_major, "field 'mTvOtherMajor'", TextView.class);
    // ll_next has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClickItem'");
    viewLlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRcy = null;
    target.mLlManage = null;
    target.mLlEconomics = null;
    target.mLlOtherMajor = null;
    target.mRlView = null;
    target.mTvManage = null;
    target.mTvEconomics = null;
    target.mTvOtherMajor = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    viewLlManage.setOnClickListener(null);
    viewLlManage = null;
    viewLlEconomics.setOnClickListener(null);
    viewLlEconomics = null;
    viewLlOtherMajor.setOnClickListener(null);
    viewLlOtherMajor = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
  }
}
