/*
 * Connects the views of a HomeCommonFragment's inflated layout to the fragment's fields and sends
 * taps on seven views to its onclickItem method. The constructor does every lookup once and keeps
 * each clickable view in this binding, so that unbind can detach its listener later. unbind then
 * clears the fragment's view fields. The constructor must run before those fields are used, and
 * unbind may run only once per binding.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_new;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;
import com.youth.banner.Banner;

public class HomeCommonFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private HomeCommonFragment target;

  /**
   * Each *ClickView field keeps a view that was given a click listener, so unbind can remove it.
   * The last five (ll_test onward) are stored only here, because the fragment has no field for
   * them.
   */
  private View clBasicsClickView;

  private View everyDayClickView;

  private View llTestClickView;

  private View llSectionClickView;

  private View llEagerlyFetchClickView;

  private View llRandomClickView;

  private View llChildItemClickView;

  /**
   * Each lookup searches source by id. findRequiredView and castView throw, naming the quoted
   * field or method, when the id is absent from the layout or the view has the wrong type.
   */
  @UiThread
  public HomeCommonFragment_ViewBinding(final HomeCommonFragment target, View source) {
    this.target = target;

    View view;
    target.mNavigationRcy = Utils.findRequiredViewAsType(source, R.id.navigationRcy, "field 'mNavigationRcy'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // cl_basics is both a field and a click target, so it is found once as a plain View. It is
    // then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.cl_basics, "field 'mClBasics' and method 'onclickItem'");
    target.mClBasics = Utils.castView(view, R.id.cl_basics, "field 'mClBasics'", ConstraintLayout.class);
    clBasicsClickView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still pending,
    // so a quick double tap reaches onclickItem once. The tapped view is passed on so the fragment
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.every_day, "field 'mEveryDay' and method 'onclickItem'");
    target.mEveryDay = Utils.castView(view, R.id.every_day, "field 'mEveryDay'", ConstraintLayout.class);
    everyDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    target.mSpecialRandom = Utils.findRequiredViewAsType(source, R.id.special_random, "field 'mSpecialRandom'", RelativeLayout.class);
    target.mNsHome = Utils.findRequiredViewAsType(source, R.id.ns_home, "field 'mNsHome'", NestedScrollView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'mTvAccuracyRate'", TextView.class);
    target.mTvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'mTvQuestionCount'", TextView.class);
    target.mTvPunchCard = Utils.findRequiredViewAsType(source, R.id.tv_punch_card, "field 'mTvPunchCard'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mLlSpecialProject = Utils.findRequiredViewAsType(source, R.id.ll_special_project, "field 'mLlSpecialProject'", LinearLayout.class);
    target.mTvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSr'", SmartRefreshLayout.class);
    // These five views are looked up only to attach listeners. No fragment field receives them.
    view = Utils.findRequiredView(source, R.id.ll_test, "method 'onclickItem'");
    llTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_section, "method 'onclickItem'");
    llSectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eagerly_fetch, "method 'onclickItem'");
    llEagerlyFetchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_random, "method 'onclickItem'");
    llRandomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_child_item, "method 'onclickItem'");
    llChildItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because only this method clears the bindings made
   * here.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeCommonFragment target = this.target;
    // The target is read and nulled first, so a repeated call fails here instead of nulling
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from referring to a view tree that is being
    // discarded.
    target.mNavigationRcy = null;
    target.mBanner = null;
    target.mClBasics = null;
    target.mEveryDay = null;
    target.mSpecialRandom = null;
    target.mNsHome = null;
    target.mTvName = null;
    target.mTvAccuracyRate = null;
    target.mTvQuestionCount = null;
    target.mTvPunchCard = null;
    target.mPb = null;
    target.mLlSpecialProject = null;
    target.mTvSubscribe = null;
    target.mTvContent = null;
    target.mTvHour = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
    target.mSr = null;

    // Listeners are removed as well, because each anonymous listener captures target and would
    // keep the fragment reachable from these views.
    clBasicsClickView.setOnClickListener(null);
    clBasicsClickView = null;
    everyDayClickView.setOnClickListener(null);
    everyDayClickView = null;
    llTestClickView.setOnClickListener(null);
    llTestClickView = null;
    llSectionClickView.setOnClickListener(null);
    llSectionClickView = null;
    llEagerlyFetchClickView.setOnClickListener(null);
    llEagerlyFetchClickView = null;
    llRandomClickView.setOnClickListener(null);
    llRandomClickView = null;
    llChildItemClickView.setOnClickListener(null);
    llChildItemClickView = null;
  }
}
