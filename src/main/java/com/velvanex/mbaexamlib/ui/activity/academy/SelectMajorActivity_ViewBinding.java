/*
 * Finds the RecyclerView with id mRcy in the activity's view tree, assigns it to mRcy, and clears
 * that field again on unbind.
 */
package com.velvanex.mbaexamlib.ui.activity.academy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class SelectMajorActivity_ViewBinding implements Unbinder {
  private SelectMajorActivity target;

  @UiThread
  public SelectMajorActivity_ViewBinding(SelectMajorActivity target) {
    // When only the activity is given, the search for views starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMajorActivity_ViewBinding(SelectMajorActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMajorActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
  }
}
