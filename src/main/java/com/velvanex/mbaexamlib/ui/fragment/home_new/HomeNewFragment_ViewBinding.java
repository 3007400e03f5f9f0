/*
 * Connects the views of HomeNewFragment's inflated layout to the fragment's fields and sends
 * clicks on two of them to its onclickItem handler. The constructor finds each view by id in the
 * source view, stores it on the target, and attaches a debouncing click listener to the category
 * and drop-down views. unbind undoes this by nulling the target's fields and detaching both
 * listeners. It may be called only once per binding; a second call throws IllegalStateException.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  /**
   * The raw View is kept so that unbind can remove the click listener after the target's typed
   * field has been nulled.
   */
  private View rlCategoryView;

  private View llDownSelectView;

  @UiThread
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type; the
    // quoted description appears in that error message.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'mRlCategory' and method 'onclickItem'");
    target.mRlCategory = Utils.castView(view, R.id.rl_category, "field 'mRlCategory'", RelativeLayout.class);
    rlCategoryView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so rapid taps reach onclickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    // Both clickable views call the same onclickItem, so the handler has to tell them apart by the
    // View it receives.
    view = Utils.findRequiredView(source, R.id.ll_down_select, "field 'mLlDownSelect' and method 'onclickItem'");
    target.mLlDownSelect = Utils.castView(view, R.id.ll_down_select, "field 'mLlDownSelect'", LinearLayout.class);
    llDownSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.mLlTop = null;
    target.mTvName = null;
    target.mIvSelect = null;
    target.mRlCategory = null;
    target.mLlDownSelect = null;
    target.mTvTime = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    llDownSelectView.setOnClickListener(null);
    llDownSelectView = null;
  }
}
