/*
 * Attaches ErrorsCollectMoreActivity's three view fields. The constructor resolves mRcy,
 * smart_refresh and title_bar under the given root, which defaults to the window's decor view. A
 * view that is missing or of the wrong type fails with a message naming the field. unbind sets the
 * fields back to null.
 */
package com.velvanex.mbaexamlib.ui.activity.question.errors_collect_more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.mbaexamlib.R;

public class ErrorsCollectMoreActivity_ViewBinding implements Unbinder {
  private ErrorsCollectMoreActivity target;

  @UiThread
  public ErrorsCollectMoreActivity_ViewBinding(ErrorsCollectMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorsCollectMoreActivity_ViewBinding(ErrorsCollectMoreActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorsCollectMoreActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mSrl = null;
    target.mTitleBar = null;
  }
}
