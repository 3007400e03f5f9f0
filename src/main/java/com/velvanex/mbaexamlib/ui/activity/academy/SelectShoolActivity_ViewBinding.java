/*
 * Finds the two lists, the title bar, the search field and the delete icon in the activity's view
 * tree and assigns them to its fields. Clicks on the search field and the delete icon are routed
 * to the activity's onClick. Those two views are also kept here so that unbind can remove their
 * listeners and drop every reference.
 */
package com.velvanex.mbaexamlib.ui.activity.academy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class SelectShoolActivity_ViewBinding implements Unbinder {
  private SelectShoolActivity target;

  private View viewEvTestSearch;

  private View viewIvDelete;

  @UiThread
  public SelectShoolActivity_ViewBinding(SelectShoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShoolActivity_ViewBinding(final SelectShoolActivity target, View source) {
    this.target = target;

    target.mLefetRcy = Utils.findRequiredViewAsType(source, R.id.mRcyLefet, "field 'mLefetRcy'", RecyclerView.class);
    target.mRcyRight = Utils.findRequiredViewAsType(source, R.id.mRcyRight, "field 'mRcyRight'", RecyclerView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    View view;
    // The view is looked up once and then cast. The message names both the field and the onClick
    // method that depend on this id.
    view = Utils.findRequiredView(source, R.id.ev_test_search, "field 'mEvTestSearch' and method 'onClick'");
    target.mEvTestSearch = Utils.castView(view, R.id.ev_test_search, "field 'mEvTestSearch'", EditText.class);
    viewEvTestSearch = view;
    // The listener is an anonymous subclass of ButterKnife's DebouncingOnClickListener. It
    // forwards clicks on the search field to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
    // Same forwarding for the delete icon, so both ids reach the switch in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShoolActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLefetRcy = null;
    target.mRcyRight = null;
    target.title_bar = null;
    target.mEvTestSearch = null;
    target.mIvDelete = null;

    // Removing the listeners breaks the link from these views back to the activity that the
    // anonymous listeners hold.
    viewEvTestSearch.setOnClickListener(null);
    viewEvTestSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
