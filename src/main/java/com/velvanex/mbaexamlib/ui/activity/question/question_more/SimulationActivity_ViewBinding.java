/*
 * Binds the activity's MagicIndicator, ViewPager and title bar fields to views looked up by id,
 * and sets them to null on unbind. The fields are assigned directly from this same-package class,
 * so they cannot be private. Each binding may be unbound only once.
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

public class SimulationActivity_ViewBinding implements Unbinder {
  private SimulationActivity target;

  @UiThread
  public SimulationActivity_ViewBinding(SimulationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationActivity_ViewBinding(SimulationActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view is of another type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.titleBar = null;
  }
}
