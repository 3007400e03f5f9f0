/*
 * Finds the list, tab indicators, tab labels, refresh layout and search box by id and writes them
 * into the activity's fields. It also sends clicks on the three containers to onClickItem, which
 * chooses its action by view id. unbind clears the fields and removes the listeners, and it works
 * only once.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;

public class MajorSearchActivity_ViewBinding implements Unbinder {
  private MajorSearchActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners later.
   */
  private View viewLlAcademicDegree;

  private View viewLlProfessionalDegree;

  private View viewLlSearch;

  @UiThread
  public MajorSearchActivity_ViewBinding(MajorSearchActivity target) {
    // The activity must already have its content view set, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorSearchActivity_ViewBinding(final MajorSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    // These two indicator views are bound as plain View because onClickItem only toggles their
    // visibility.
    target.mViewAcademicDegree = Utils.findRequiredView(source, R.id.view_academic_degree, "field 'mViewAcademicDegree'");
    target.mViewProfessionalDegree = Utils.findRequiredView(source, R.id.view_professional_degree, "field 'mViewProfessionalDegree'");
    target.mTvAcademicDegree = Utils.findRequiredViewAsType(source, R.id.tv_academic_degree, "field 'mTvAcademicDegree'", TextView.class);
    target.mTvProfessionalDegree = Utils.findRequiredViewAsType(source, R.id.tv_professional_degree, "field 'mTvProfessionalDegree'", TextView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
    target.mEvTestSearch = Utils.findRequiredViewAsType(source, R.id.ev_test_search, "field 'mEvTestSearch'", EditText.class);
    // The same view variable is reused for each clickable container. All three share the one
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_academic_degree, "method 'onClickItem'");
    viewLlAcademicDegree = view;
    // The debouncing listener drops a second click that comes straight after the first, so one tap
    // cannot start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_professional_degree, "method 'onClickItem'");
    viewLlProfessionalDegree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickItem'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSearchActivity target = this.target;
    // After a first unbind target is null, so a repeated call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mViewAcademicDegree = null;
    target.mViewProfessionalDegree = null;
    target.mTvAcademicDegree = null;
    target.mTvProfessionalDegree = null;
    target.mSrl = null;
    target.mEvTestSearch = null;

    // Removing the listeners means a later tap can no longer call onClickItem on a released
    // activity.
    viewLlAcademicDegree.setOnClickListener(null);
    viewLlAcademicDegree = null;
    viewLlProfessionalDegree.setOnClickListener(null);
    viewLlProfessionalDegree = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
