/*
 * Copies three views, found by id in a source view, into the activity's annotated fields, and sets
 * them to null again on unbind. findRequiredViewAsType is asked for each id with the expected
 * class and the field name.
 */
package com.velvanex.mbaexamlib.ui.activity.home_sub;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubjectSelectActivity_ViewBinding implements Unbinder {
  private SubjectSelectActivity target;

  @UiThread
  public SubjectSelectActivity_ViewBinding(SubjectSelectActivity target) {
    // The decor view holds the activity's content only after the layout has been set, so binding
    // must happen after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectSelectActivity_ViewBinding(SubjectSelectActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectSelectActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.titleBar = null;
  }
}
