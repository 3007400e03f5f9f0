/*
 * Assigns ReportSecondEnglishFragment's eight annotated view fields from its layout by id and
 * clears them again in unbind. Each lookup fails with an error naming the field if the id is
 * missing or the view is of another type, so the layout must contain all eight views. Unlike
 * ReportFragment's binding, no click listeners are attached here.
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

public class ReportSecondEnglishFragment_ViewBinding implements Unbinder {
  private ReportSecondEnglishFragment target;

  @UiThread
  public ReportSecondEnglishFragment_ViewBinding(ReportSecondEnglishFragment target,
      View source) {
    // Kept so unbind knows which fragment to clear.
    this.target = target;

    // The text argument names the field in the error raised when the view cannot be found or cast.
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
    ReportSecondEnglishFragment target = this.target;
    // this.target is nulled right after, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field is null, so code touching them later would fail.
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
