/*
 * Wires SetActivity's four view fields and its click handler to views in a layout. The constructor
 * finds each required view by id, assigns the fields, and attaches debounced listeners to seven
 * views, all of which forward to SetActivity.onClick. unbind undoes this by nulling the fields and
 * listeners, and it may run only once. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set.
 */
package com.velvanex.mbaexamlib.ui.activity.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.rensarix.widget.CircleImageView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and then used as the already-unbound flag.
   */
  private SetActivity target;

  /**
   * Each view field is kept only so unbind can remove that view's listener.
   */
  private View view7f0805ab;

  private View view7f080141;

  private View view7f080652;

  private View view7f080650;

  private View view7f080281;

  private View view7f080174;

  private View view7f080256;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // rl_out_login is both a field and a click source, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.rl_out_login, "field 'mRlOutLogin' and method 'onClick'");
    target.mRlOutLogin = Utils.castView(view, R.id.rl_out_login, "field 'mRlOutLogin'", RelativeLayout.class);
    view7f0805ab = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text goes into the error message.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The remaining ids are click sources only and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_information, "method 'onClick'");
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_agreement, "method 'onClick'");
    view7f080652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    view7f080650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    view7f080174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback_me, "method 'onClick'");
    view7f080281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'onClick'");
    view7f080256 = view;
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
    SetActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlOutLogin = null;
    target.mIvHead = null;
    target.titleBar = null;
    target.tvVersion = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    view7f0805ab.setOnClickListener(null);
    view7f0805ab = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f080652.setOnClickListener(null);
    view7f080652 = null;
    view7f080650.setOnClickListener(null);
    view7f080650 = null;
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
  }
}
