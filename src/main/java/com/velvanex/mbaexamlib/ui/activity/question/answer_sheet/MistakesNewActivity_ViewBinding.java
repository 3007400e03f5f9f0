/*
 * Connects MistakesNewActivity's annotated fields and its submit click handler to views found by
 * id. The constructor looks up the three required views and gives tv_submit a debouncing listener
 * that calls onClickItem(View). unbind clears those fields and detaches the listener, and a second
 * unbind throws.
 */
package com.velvanex.mbaexamlib.ui.activity.question.answer_sheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class MistakesNewActivity_ViewBinding implements Unbinder {
  private MistakesNewActivity target;

  private View tvSubmit;

  @UiThread
  public MistakesNewActivity_ViewBinding(MistakesNewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MistakesNewActivity_ViewBinding(final MistakesNewActivity target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickItem'");
    tvSubmit = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MistakesNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mTitleBar = null;
    target.mLlBottom = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbinding.
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
  }
}
