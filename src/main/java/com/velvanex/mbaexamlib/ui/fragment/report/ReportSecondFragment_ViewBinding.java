/*
 * Binds the report fragment's fields to the views found under a root view, and clears them again.
 * The constructor looks up each layout id in the given source view and assigns the result to the
 * matching fragment field. unbind then sets those fields back to null. The binding can be cleared
 * only once.
 */
package com.velvanex.mbaexamlib.ui.fragment.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.widget.barchart.ChartView;

public class ReportSecondFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. A null value here marks the bindings as already cleared.
   */
  private ReportSecondFragment target;

  @UiThread
  public ReportSecondFragment_ViewBinding(ReportSecondFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the view is missing or has the wrong type, quoting the field
    // description in the message.
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", ChartView.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mRcyTwo = Utils.findRequiredViewAsType(source, R.id.mRcyTwo, "field 'mRcyTwo'", RecyclerView.class);
    target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNumber'", TextView.class);
    target.tvExerciseQuestion = Utils.findRequiredViewAsType(source, R.id.tv_exercise_question, "field 'tvExerciseQuestion'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.mChartViewAccuracy = Utils.findRequiredViewAsType(source, R.id.chart_view_accuracy, "field 'mChartViewAccuracy'", ChartView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSr'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSecondFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment holds no view references once it is unbound.
    target.mChartView = null;
    target.mRcy = null;
    target.mRcyTwo = null;
    target.tvAnswerNumber = null;
    target.tvExerciseQuestion = null;
    target.tvAccuracy = null;
    target.mChartViewAccuracy = null;
    target.mSr = null;
  }
}
