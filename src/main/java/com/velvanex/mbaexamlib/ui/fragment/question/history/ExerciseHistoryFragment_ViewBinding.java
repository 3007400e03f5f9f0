/*
 * Looks up the RecyclerView and SmartRefreshLayout in the inflated view and assigns them to the
 * fragment's fields, failing if either id is missing. unbind nulls both fields and the stored
 * target, so a second call throws IllegalStateException. No click handlers are bound here, since
 * the fragment registers its listeners in code.
 */
package com.velvanex.mbaexamlib.ui.fragment.question.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;

public class ExerciseHistoryFragment_ViewBinding implements Unbinder {
  private ExerciseHistoryFragment target;

  @UiThread
  public ExerciseHistoryFragment_ViewBinding(ExerciseHistoryFragment target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mSrl = null;
  }
}
