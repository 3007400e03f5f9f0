/*
 * Finds the RecyclerView by R.id.mRcy, throwing when it is missing or has another type, and
 * assigns it to SelectMajorTwoListActivity.mRcy; unbind clears that field and throws if it is
 * called a second time.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class SelectMajorTwoListActivity_ViewBinding implements Unbinder {
  private SelectMajorTwoListActivity target;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  @UiThread
  public SelectMajorTwoListActivity_ViewBinding(SelectMajorTwoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMajorTwoListActivity_ViewBinding(SelectMajorTwoListActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMajorTwoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
  }
}
