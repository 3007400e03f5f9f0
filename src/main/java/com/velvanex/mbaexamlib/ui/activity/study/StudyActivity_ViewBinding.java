/*
 * Connects StudyActivity's annotated view fields and its click handler to the layout: the
 * constructor looks each view up by id and installs listeners on the two bars that forward to
 * onClickItem, and unbind undoes all of it. Lookups happen once, in the constructor, so the
 * content view must already be set when it runs.
 */
package com.velvanex.mbaexamlib.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  private View llBottomView;

  private View llFinishView;

  @UiThread
  public StudyActivity_ViewBinding(StudyActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClickItem'");
    llBottomView = view;
    // The debouncing listener suppresses repeat clicks arriving in quick succession before calling
    // onClickItem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClickItem'");
    llFinishView = view;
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
    StudyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.mBgIv = null;
    target.mTvContent = null;
    target.mIvCode = null;
    target.mTvWechat = null;

    // Clearing the listeners drops the anonymous objects that hold a reference to the activity.
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
