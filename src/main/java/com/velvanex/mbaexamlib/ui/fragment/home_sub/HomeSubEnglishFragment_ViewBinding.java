/*
 * Wires HomeSubEnglishFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's matching field, and gives four views a debouncing click listener
 * that forwards to onClickItem. unbind reverses this by nulling every field and removing the
 * listeners, and it may run only once.
 */
package com.velvanex.mbaexamlib.ui.fragment.home_sub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.widget.CircularScale;

public class HomeSubEnglishFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeSubEnglishFragment target;

  /**
   * This and the next three fields keep the clicked views so unbind can remove their listeners.
   */
  private View view7f090232;

  private View view7f090225;

  private View view7f09024a;

  private View view7f090224;

  @UiThread
  public HomeSubEnglishFragment_ViewBinding(final HomeSubEnglishFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the text names the field in that error.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mLlTypeFirst = Utils.findRequiredViewAsType(source, R.id.ll_type_first, "field 'mLlTypeFirst'", LinearLayout.class);
    target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", ConstraintLayout.class);
    target.mBottomRcy = Utils.findRequiredViewAsType(source, R.id.mBottomRcy, "field 'mBottomRcy'", RecyclerView.class);
    target.mCircularScale = Utils.findRequiredViewAsType(source, R.id.cs, "field 'mCircularScale'", CircularScale.class);
    // ll_question_set is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_question_set, "field 'mLlQuestionSet' and method 'onClickItem'");
    target.mLlQuestionSet = Utils.castView(view, R.id.ll_question_set, "field 'mLlQuestionSet'", LinearLayout.class);
    view7f090224 = view;
    // The debouncing listener drops taps that follow too quickly, so onClickItem does not fire
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
    target.mSpecialRandom = Utils.findRequiredViewAsType(source, R.id.special_random, "field 'mSpecialRandom'", RelativeLayout.class);
    target.mSpecialView = Utils.findRequiredView(source, R.id.special_view, "field 'mSpecialView'");
    target.tv_exercise_schedule = Utils.findRequiredViewAsType(source, R.id.tv_exercise_schedule, "field 'tv_exercise_schedule'", TextView.class);
    target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_wrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tv_wrong'", TextView.class);
    target.mTvTypeSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_second_title, "field 'mTvTypeSecondTitle'", TextView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSr'", SmartRefreshLayout.class);
    target.mLlSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'mLlSpecial'", LinearLayout.class);
    // The remaining click targets have no field in the fragment, so only this class keeps them.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickItem'");
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_random, "method 'onClickItem'");
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_test, "method 'onClickItem'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubEnglishFragment target = this.target;
    // A second unbind throws instead of nulling an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mLlTypeFirst = null;
    target.mCl = null;
    target.mBottomRcy = null;
    target.mCircularScale = null;
    target.mLlQuestionSet = null;
    target.mSpecialRandom = null;
    target.mSpecialView = null;
    target.tv_exercise_schedule = null;
    target.tv_accuracy = null;
    target.tv_right = null;
    target.tv_wrong = null;
    target.mTvTypeSecondTitle = null;
    target.mSr = null;
    target.mLlSpecial = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
