/*
 * Connects MyFragment to its inflated layout: it assigns nine view fields and forwards taps on
 * eight views to the fragment's setOnclick. The avatar and name views are used both as fields and
 * as click targets, so they are looked up once and cast. Each click view is also kept in this
 * object's own fields so that unbind can remove its listener. unbind clears the fragment's fields
 * and listeners, and it throws if it is called twice.
 */
package com.velvanex.mbaexamlib.ui.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;
import com.rensarix.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind call throw.
   */
  private MyFragment target;

  private View civPersonalHead;

  private View tvName;

  private View llSet;

  private View llAcademyView;

  private View rlCustomer;

  private View rlShare;

  private View llGrade;

  private View rlInformation;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a CircleImageView, and the text names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.civ_personal_head, "field 'mCircleImageView' and method 'setOnclick'");
    target.mCircleImageView = Utils.castView(view, R.id.civ_personal_head, "field 'mCircleImageView'", CircleImageView.class);
    civPersonalHead = view;
    // Taps are debounced and passed straight to setOnclick, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one step.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'setOnclick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.mTvAcademy = Utils.findRequiredViewAsType(source, R.id.tv_academy, "field 'mTvAcademy'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'mTvGrowthValue'", TextView.class);
    target.mTvAcademyName = Utils.findRequiredViewAsType(source, R.id.tv_academy_name, "field 'mTvAcademyName'", TextView.class);
    target.mTvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'mTvMajorName'", TextView.class);
    // From here on, the views have a handler but no field in the fragment, so only this object
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'setOnclick'");
    llSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_academy_view, "method 'setOnclick'");
    llAcademyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'setOnclick'");
    rlCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'setOnclick'");
    rlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'setOnclick'");
    llGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_information, "method 'setOnclick'");
    rlInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so that this.target can be cleared at once while the fragment's
    // fields are still reachable.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so the fragment must not use them
    // after unbind.
    target.llTop = null;
    target.mCircleImageView = null;
    target.mRcy = null;
    target.mTvName = null;
    target.mTvAcademy = null;
    target.mTvGrade = null;
    target.mTvGrowthValue = null;
    target.mTvAcademyName = null;
    target.mTvMajorName = null;

    // The listeners capture the fragment, so they are detached to stop the views from keeping it
    // alive.
    civPersonalHead.setOnClickListener(null);
    civPersonalHead = null;
    tvName.setOnClickListener(null);
    tvName = null;
    llSet.setOnClickListener(null);
    llSet = null;
    llAcademyView.setOnClickListener(null);
    llAcademyView = null;
    rlCustomer.setOnClickListener(null);
    rlCustomer = null;
    rlShare.setOnClickListener(null);
    rlShare = null;
    llGrade.setOnClickListener(null);
    llGrade = null;
    rlInformation.setOnClickListener(null);
    rlInformation = null;
  }
}
