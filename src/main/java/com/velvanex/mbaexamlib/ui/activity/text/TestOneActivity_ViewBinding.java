/*
 * Binds the picker view in TestOneActivity's layout to its field and clears the field again on
 * unbind. The one-argument constructor searches from the window's decor view.
 */
package com.velvanex.mbaexamlib.ui.activity.text;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class TestOneActivity_ViewBinding implements Unbinder {
  private TestOneActivity target;

  @UiThread
  public TestOneActivity_ViewBinding(TestOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestOneActivity_ViewBinding(TestOneActivity target, View source) {
    this.target = target;

    target.mPv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'mPv'", PickerViewTest.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestOneActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPv = null;
  }
}
