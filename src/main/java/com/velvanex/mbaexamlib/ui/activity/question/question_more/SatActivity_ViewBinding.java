/*
 * Binds the activity's MagicIndicator, ViewPager and title bar fields to views found by id, and
 * clears them on unbind. The fields are written directly from this same-package class, so they
 * must not be private. Unbinding is allowed once per binding.
 */
package com.velvanex.mbaexamlib.ui.activity.question.question_more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SatActivity_ViewBinding implements Unbinder {
  private SatActivity target;

  @UiThread
  public SatActivity_ViewBinding(SatActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatActivity_ViewBinding(SatActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    // Fails with the quoted field name if the id is absent or the view has another type.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatActivity target = this.target;
    // Throws on a repeated unbind, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.titleBar = null;
  }
}
