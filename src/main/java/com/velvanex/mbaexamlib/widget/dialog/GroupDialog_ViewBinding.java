/*
 * Binds GroupDialog's content TextView into its field and routes taps on ll_copy to its onClick
 * method through a debouncing listener. Lookups run against the dialog window's decor view unless
 * a root view is passed in. unbind() undoes both bindings and can run only once.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class GroupDialog_ViewBinding implements Unbinder {
  private GroupDialog target;

  private View view2131296728;

  @UiThread
  public GroupDialog_ViewBinding(GroupDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDialog_ViewBinding(final GroupDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_content is missing from the layout or is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the dialog's field be cleared after this.target is nulled; calling
    // unbind() a second time throws.
    GroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
