/*
 * Connects QuestionSetActivity's layout to the activity. The constructor looks up six views by id
 * and stores each in its matching field. It also attaches debounced click listeners on ll_recover
 * and ll_save_set, both of which call onClickItem. unbind releases everything in reverse: it nulls
 * the fields and detaches the listeners.
 */
package com.velvanex.mbaexamlib.ui.activity.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.widget.QuestionNumberView;

public class QuestionSetActivity_ViewBinding implements Unbinder {
  private QuestionSetActivity target;

  private View llRecoverView;

  private View llSaveSetView;

  /**
   * With no explicit root, lookups start from the activity window's decor view.
   */
  @UiThread
  public QuestionSetActivity_ViewBinding(QuestionSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSetActivity_ViewBinding(final QuestionSetActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing from the layout or the view has a
    // different type, so layout changes must keep these ids.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_recover, "field 'mLlRecover' and method 'onClickItem'");
    target.mLlRecover = Utils.castView(view, R.id.ll_recover, "field 'mLlRecover'", LinearLayout.class);
    // This reference is kept only so unbind can remove the listener later.
    llRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mTvRecover = Utils.findRequiredViewAsType(source, R.id.tv_recover, "field 'mTvRecover'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mCustomQuestionNumber = Utils.findRequiredViewAsType(source, R.id.question_number, "field 'mCustomQuestionNumber'", QuestionNumberView.class);
    // ll_save_set is only a click target; it gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_save_set, "method 'onClickItem'");
    llSaveSetView = view;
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
    QuestionSetActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.titleBar = null;
    target.mLlRecover = null;
    target.mTvRecover = null;
    target.mLlBottom = null;
    target.mCustomQuestionNumber = null;

    llRecoverView.setOnClickListener(null);
    llRecoverView = null;
    llSaveSetView.setOnClickListener(null);
    llSaveSetView = null;
  }
}
