/*
 * Connects ErrorActivity's fields and submit handler to views. The constructor finds mRcy and
 * title_bar under the given root, which defaults to the window's decor view. Clicks on ll_submit
 * are sent to Onclick through a debouncing listener. unbind undoes all of this.
 */
package com.velvanex.mbaexamlib.ui.activity.question.error;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  /**
   * Keeps the submit view so that unbind can detach its listener.
   */
  private View view2131296847;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'Onclick'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.titleBar = null;

    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}
