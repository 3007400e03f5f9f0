/*
 * Connects SimulationSetActivity's view fields to the views with matching ids and clears them
 * again. The one-argument constructor looks the views up in the activity's window decor view, and
 * findRequiredViewAsType fails if an id is missing or the view has another type. unbind works
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.velvanex.mbaexamlib.ui.activity.question.simulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;

public class SimulationSetActivity_ViewBinding implements Unbinder {
  private SimulationSetActivity target;

  @UiThread
  public SimulationSetActivity_ViewBinding(SimulationSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationSetActivity_ViewBinding(SimulationSetActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.titleBar = null;
    target.mSrl = null;
  }
}
