/*
 * Binds the activity's title bar, MagicIndicator and ViewPager fields to views with matching ids
 * in its layout, and sets them back to null on unbind. The fields are assigned directly from this
 * same-package class, so they cannot be private. Binding has to happen after the layout is
 * inflated, and each binding can be unbound only once.
 */
package com.velvanex.mbaexamlib.ui.activity.question.polykeys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PolymersListActivity_ViewBinding implements Unbinder {
  private PolymersListActivity target;

  @UiThread
  public PolymersListActivity_ViewBinding(PolymersListActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolymersListActivity_ViewBinding(PolymersListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolymersListActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mMagicIndicator = null;
    target.mVp = null;
  }
}
