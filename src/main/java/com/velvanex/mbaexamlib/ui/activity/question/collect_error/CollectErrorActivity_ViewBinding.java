/*
 * Connects CollectErrorActivity to its layout by looking up the indicator, pager and title bar by
 * id and storing them in the activity's fields; unbind clears those fields again. No click
 * handlers are wired here.
 */
package com.velvanex.mbaexamlib.ui.activity.question.collect_error;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectErrorActivity_ViewBinding implements Unbinder {
  private CollectErrorActivity target;

  @UiThread
  public CollectErrorActivity_ViewBinding(CollectErrorActivity target) {
    // The one-argument form searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectErrorActivity_ViewBinding(CollectErrorActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectErrorActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.titleBar = null;
  }
}
