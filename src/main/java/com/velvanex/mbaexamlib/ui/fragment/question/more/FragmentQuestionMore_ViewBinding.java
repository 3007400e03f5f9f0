/*
 * Connects FragmentQuestionMore to its layout. The constructor finds the RecyclerView and
 * SmartRefreshLayout in the source view by id and stores them in the fragment's fields, failing if
 * either is absent or of the wrong type, and unbind nulls both fields.
 */
package com.velvanex.mbaexamlib.ui.fragment.question.more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;

public class FragmentQuestionMore_ViewBinding implements Unbinder {
  private FragmentQuestionMore target;

  @UiThread
  public FragmentQuestionMore_ViewBinding(FragmentQuestionMore target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQuestionMore target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mSrl = null;
  }
}
