/*
 * Binds SelectMajorTwoActivity's views by id from a root view and sends clicks on the two degree
 * tabs and the title bar to onClickItem. Each required lookup throws when its id is absent or has
 * another type, so the layout must contain all nine ids. The three click views are kept in fields
 * so that unbind can detach their listeners and drop every reference.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class SelectMajorTwoActivity_ViewBinding implements Unbinder {
  private SelectMajorTwoActivity target;

  private View llAcademicDegreeView;

  private View llProfessionalDegreeView;

  private View tbTestBarView;

  /**
   * Uses the window's decor view as the root, so this only works once the activity's content view
   * has been set.
   */
  @UiThread
  public SelectMajorTwoActivity_ViewBinding(SelectMajorTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMajorTwoActivity_ViewBinding(final SelectMajorTwoActivity target, View source) {
    this.target = target;

    View view;
    target.leftRcy = Utils.findRequiredViewAsType(source, R.id.rcy_left, "field 'leftRcy'", RecyclerView.class);
    target.rightRcy = Utils.findRequiredViewAsType(source, R.id.rcy_right, "field 'rightRcy'", RecyclerView.class);
    target.mViewAcademicDegree = Utils.findRequiredView(source, R.id.view_academic_degree, "field 'mViewAcademicDegree'");
    target.mViewProfessionalDegree = Utils.findRequiredView(source, R.id.view_professional_degree, "field 'mViewProfessionalDegree'");
    target.mTvAcademicDegree = Utils.findRequiredViewAsType(source, R.id.tv_academic_degree, "field 'mTvAcademicDegree'", TextView.class);
    target.mTvProfessionalDegree = Utils.findRequiredViewAsType(source, R.id.tv_professional_degree, "field 'mTvProfessionalDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_academic_degree, "method 'onClickItem'");
    llAcademicDegreeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's posted
    // re-enable has run on the main thread, so a quick double tap does not reload a tab or open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_professional_degree, "method 'onClickItem'");
    llProfessionalDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_test_bar, "method 'onClickItem'");
    tbTestBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  /**
   * The first call clears target, so a second call throws instead of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectMajorTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRcy = null;
    target.rightRcy = null;
    target.mViewAcademicDegree = null;
    target.mViewProfessionalDegree = null;
    target.mTvAcademicDegree = null;
    target.mTvProfessionalDegree = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a finished activity.
    llAcademicDegreeView.setOnClickListener(null);
    llAcademicDegreeView = null;
    llProfessionalDegreeView.setOnClickListener(null);
    llProfessionalDegreeView = null;
    tbTestBarView.setOnClickListener(null);
    tbTestBarView = null;
  }
}
