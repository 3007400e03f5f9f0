/*
 * Connects MySetActivity's three annotated view fields to views found by id, and sends clicks on
 * four rows to its onClick method. The onClick switch tells the rows apart by view id. unbind
 * nulls the fields and detaches each listener, and can run only once.
 */
package com.velvanex.mbaexamlib.ui.activity.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.rensarix.widget.CircleImageView;

public class MySetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes a second unbind throw.
   */
  private MySetActivity target;

  /**
   * Each of the four views is kept only so that unbind can remove its click listener.
   */
  private View rlPhotoView;

  private View llServiceAgreementView;

  private View tvBashLoginView;

  private View llPersonalDataView;

  @UiThread
  public MySetActivity_ViewBinding(MySetActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySetActivity_ViewBinding(final MySetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from the layout or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClick'");
    rlPhotoView = view;
    // Debounced, so repeat taps in quick succession reach onClick only once, for example opening a
    // single CameraDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_agreement, "method 'onClick'");
    llServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bash_login, "method 'onClick'");
    tvBashLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data, "method 'onClick'");
    llPersonalDataView = view;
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
    MySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mIvHead = null;
    target.mTvNickname = null;

    // Clearing each listener drops that view's reference to the activity.
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    llServiceAgreementView.setOnClickListener(null);
    llServiceAgreementView = null;
    tvBashLoginView.setOnClickListener(null);
    tvBashLoginView = null;
    llPersonalDataView.setOnClickListener(null);
    llPersonalDataView = null;
  }
}
