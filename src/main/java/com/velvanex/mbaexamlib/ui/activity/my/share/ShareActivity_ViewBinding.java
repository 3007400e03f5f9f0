/*
 * Butter Knife binding that wires ShareActivity's views to its fields and routes clicks on the
 * share row to onClickItem. The constructor must run after the layout is set, because each lookup
 * throws if its id is missing; unbind reverses every assignment.
 */
package com.velvanex.mbaexamlib.ui.activity.my.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View llShareView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no source view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
    target.mTvInviteReward = Utils.findRequiredViewAsType(source, R.id.tv_invite_reward, "field 'mTvInviteReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClickItem'");
    llShareView = view;
    // Debouncing drops further taps until the current one has been handled, so one quick double
    // tap opens a single popup.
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
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call hits the check above and throws instead of running
    // twice.
    this.target = null;

    target.titleBar = null;
    target.mTvInviteCount = null;
    target.mTvInviteReward = null;

    // Removing the listener stops the retained view from calling back into a released activity.
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
