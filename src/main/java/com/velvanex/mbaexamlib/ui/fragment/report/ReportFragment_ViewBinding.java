/*
 * Connects ReportFragment's annotated view fields to the views in its layout and sends clicks on
 * the log-in button to ReportFragment.onClick through a debouncing listener. unbind undoes this
 * once, nulling each field and removing the listener.
 */
package com.velvanex.mbaexamlib.ui.fragment.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  private View llGoLoginView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mLlNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'mLlNoLogin'", LinearLayout.class);
    // Held in a field so that unbind can remove the click listener.
    view = Utils.findRequiredView(source, R.id.ll_go_login, "method 'onClick'");
    llGoLoginView = view;
    // Debouncing drops repeated taps that arrive in quick succession, so one tap opens the login
    // screen only once.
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
    ReportFragment target = this.target;
    // this.target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.llTop = null;
    target.mLlNoLogin = null;

    llGoLoginView.setOnClickListener(null);
    llGoLoginView = null;
  }
}
