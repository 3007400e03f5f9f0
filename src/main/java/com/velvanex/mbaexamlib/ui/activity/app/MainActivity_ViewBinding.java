/*
 * Butter Knife binder for MainActivity. The constructor finds the pager and the three tab views in
 * the given root and stores them in the activity's fields. It also sends clicks on each tab to
 * onClick through a debouncing listener. unbind undoes this once by clearing the fields and
 * detaching the listeners, and a second call throws.
 */
package com.velvanex.mbaexamlib.ui.activity.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTabHome;

  private View viewTabReport;

  private View viewTabMy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form uses the window's decor view as the root, so lookups cover the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'mTvTabHome' and method 'onClick'");
    target.mTvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'mTvTabHome'", TextView.class);
    // Each tab view is kept separately so unbind can still detach its listener after the
    // activity's fields are nulled.
    viewTabHome = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a fast double tap switches the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_report, "field 'mTvTabReport' and method 'onClick'");
    target.mTvTabReport = Utils.castView(view, R.id.tv_tab_report, "field 'mTvTabReport'", TextView.class);
    viewTabReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_my, "field 'mTvTabMy' and method 'onClick'");
    target.mTvTabMy = Utils.castView(view, R.id.tv_tab_my, "field 'mTvTabMy'", TextView.class);
    viewTabMy = view;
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
    MainActivity target = this.target;
    // A null target means unbind has already run, and repeating it is treated as a programming
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point into the old view tree.
    target.mVp = null;
    target.mTvTabHome = null;
    target.mTvTabReport = null;
    target.mTvTabMy = null;

    // Removing the listeners stops the views from holding callbacks that reach back to the
    // activity.
    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabReport.setOnClickListener(null);
    viewTabReport = null;
    viewTabMy.setOnClickListener(null);
    viewTabMy = null;
  }
}
