/*
 * Connects SubjectDragActivity's five annotated view fields and the complete bar's click handler
 * to the layout, and unbind releases them. The constructor looks every view up by id once, so the
 * content view must be set before it runs; clicks on the complete bar are forwarded to
 * onclickItem.
 */
package com.velvanex.mbaexamlib.ui.activity.subject;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class SubjectDragActivity_ViewBinding implements Unbinder {
  private SubjectDragActivity target;

  private View llCompleteView;

  @UiThread
  public SubjectDragActivity_ViewBinding(SubjectDragActivity target) {
    // Without an explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectDragActivity_ViewBinding(final SubjectDragActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mManageRcy = Utils.findRequiredViewAsType(source, R.id.mManageRcy, "field 'mManageRcy'", RecyclerView.class);
    target.mAllRcy = Utils.findRequiredViewAsType(source, R.id.mAllRcy, "field 'mAllRcy'", RecyclerView.class);
    target.mLlAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'mLlAddView'", LinearLayout.class);
    target.mLlAddviewRcy = Utils.findRequiredViewAsType(source, R.id.ll_add_view_rcy, "field 'mLlAddviewRcy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_complete, "method 'onclickItem'");
    llCompleteView = view;
    // The debouncing wrapper suppresses repeat taps in quick succession before calling
    // onclickItem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDragActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mManageRcy = null;
    target.mAllRcy = null;
    target.mLlAddView = null;
    target.mLlAddviewRcy = null;

    // Removing the listener drops its reference to the activity.
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
  }
}
