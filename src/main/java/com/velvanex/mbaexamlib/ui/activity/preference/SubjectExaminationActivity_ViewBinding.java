/*
 * Connects SubjectExaminationActivity to its layout: each bound view is looked up by id, cast to
 * the field's type and stored on the activity. Clicks on the three tiles and on the next and
 * finish views all go to onClickItem through DebouncingOnClickListener. unbind clears every field
 * and listener and may run only once per binding.
 */
package com.velvanex.mbaexamlib.ui.activity.preference;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class SubjectExaminationActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SubjectExaminationActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090205;

  private View view7f0901e3;

  private View view7f090216;

  private View view7f09020b;

  private View view7f0901ea;

  @UiThread
  public SubjectExaminationActivity_ViewBinding(SubjectExaminationActivity target) {
    // Uses the window's decor view as root, so it has to run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectExaminationActivity_ViewBinding(final SubjectExaminationActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing or the view has another
    // type.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_manage, "field 'mLlManage' and method 'onClickItem'");
    target.mLlManage = Utils.castView(view, R.id.ll_manage, "field 'mLlManage'", LinearLayout.class);
    view7f090205 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_economics, "field 'mLlEconomics' and method 'onClickItem'");
    target.mLlEconomics = Utils.castView(view, R.id.ll_economics, "field 'mLlEconomics'", LinearLayout.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_major, "field 'mLlOtherMajor' and method 'onClickItem'");
    target.mLlOtherMajor = Utils.castView(view, R.id.ll_other_major, "field 'mLlOtherMajor'", LinearLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mRlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'mRlView'", RelativeLayout.class);
    target.mTvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'mTvManage'", TextView.class);
    target.mTvEconomics = Utils.findRequiredViewAsType(source, R.id.tv_economics, "field 'mTvEconomics'", TextView.class);
    target.mTvOtherMajor = Utils.findRequiredViewAsType(source, R.id.tv_other_major, "field 'mTvOtherMajor'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    // The next and finish views are bound only for clicks, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClickItem'");
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClickItem'");
    view7f0901ea = view;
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
    SubjectExaminationActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mLlManage = null;
    target.mLlEconomics = null;
    target.mLlOtherMajor = null;
    target.mRlView = null;
    target.mTvManage = null;
    target.mTvEconomics = null;
    target.mTvOtherMajor = null;
    target.mLlTop = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
