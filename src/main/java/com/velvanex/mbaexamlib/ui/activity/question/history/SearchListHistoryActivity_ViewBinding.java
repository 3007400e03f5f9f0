/*
 * Connects the title bar and list of SearchListHistoryActivity to its fields and clears them
 * again. The one-argument constructor searches the decor view, and the two-argument one fails if
 * an id is missing or the view has the wrong type.
 */
package com.velvanex.mbaexamlib.ui.activity.question.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class SearchListHistoryActivity_ViewBinding implements Unbinder {
  private SearchListHistoryActivity target;

  @UiThread
  public SearchListHistoryActivity_ViewBinding(SearchListHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListHistoryActivity_ViewBinding(SearchListHistoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListHistoryActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRcy = null;
  }
}
