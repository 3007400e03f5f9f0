/*
 * Butter Knife binder for ExamSubjectActivity. It looks up the title bar and the RecyclerView and
 * assigns them to the activity's fields. There are no click bindings, so unbind only nulls those
 * two fields, and it throws if it runs twice.
 */
package com.velvanex.mbaexamlib.ui.activity.exam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class ExamSubjectActivity_ViewBinding implements Unbinder {
  private ExamSubjectActivity target;

  @UiThread
  public ExamSubjectActivity_ViewBinding(ExamSubjectActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamSubjectActivity_ViewBinding(ExamSubjectActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is absent or belongs to a view of another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRcy = null;
  }
}
