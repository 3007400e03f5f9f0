/*
 * Connects the fragment's RecyclerView field and its click handler to the inflated layout, and
 * releases them again. The constructor looks up R.id.mRcy and R.id.ll_random in source and fails
 * if either is missing, then sends ll_random clicks through a debouncing listener to
 * target.onClick.
 */
package com.velvanex.mbaexamlib.ui.fragment.question.collect_error;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class CollectErrorFragment_ViewBinding implements Unbinder {
  private CollectErrorFragment target;

  private View view7f090225;

  @UiThread
  public CollectErrorFragment_ViewBinding(final CollectErrorFragment target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_random, "method 'onClick'");
    // The clicked view is kept so unbind can remove its listener.
    view7f090225 = view;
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
    CollectErrorFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;

    view7f090225.setOnClickListener(null);
    view7f090225 = null;
  }
}
