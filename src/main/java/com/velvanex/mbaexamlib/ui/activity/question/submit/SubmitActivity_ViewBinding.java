/*
 * Connects SubmitActivity's etContent and titleBar fields to their views and routes clicks on the
 * text field to Onclcik through DebouncingOnClickListener, which filters rapid repeated clicks.
 * view7f0900f3 keeps the text field, so unbind can remove that listener after the fields are
 * cleared. Calling unbind a second time throws IllegalStateException.
 */
package com.velvanex.mbaexamlib.ui.activity.question.submit;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class SubmitActivity_ViewBinding implements Unbinder {
  private SubmitActivity target;

  private View view7f0900f3;

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'Onclcik'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclcik(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.titleBar = null;

    // Removing the listener stops the view from calling into the activity after unbinding.
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
