/*
 * Connects the six annotated view fields of TextActivity to views found by id and detaches them on
 * unbind. The constructor that takes only the activity searches from its window's decor view, so
 * the layout must already be set. Each lookup fails if the id is missing or the view has another
 * type.
 */
package com.velvanex.mbaexamlib.ui.activity.text;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.widget.FluxayView;
import com.velvanex.mbaexamlib.widget.barchart.ChartView;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  @UiThread
  public TextActivity_ViewBinding(TextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextActivity_ViewBinding(TextActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when that id is absent or the
    // view is of the wrong class.
    target.mMyRcy = Utils.findRequiredViewAsType(source, R.id.mMyRcy, "field 'mMyRcy'", RecyclerView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", ChartView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.fluxayView = Utils.findRequiredViewAsType(source, R.id.fv, "field 'fluxayView'", FluxayView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mathTitle = Utils.findRequiredViewAsType(source, R.id.math_title, "field 'mathTitle'", FlexibleRichTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextActivity target = this.target;
    // Throws on a second unbind. The target is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.mMyRcy = null;
    target.mChartView = null;
    target.tv_name = null;
    target.fluxayView = null;
    target.tv_content = null;
    target.mathTitle = null;
  }
}
