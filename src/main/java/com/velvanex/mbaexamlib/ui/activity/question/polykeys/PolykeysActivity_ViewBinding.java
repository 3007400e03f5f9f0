/*
 * Assigns PolykeysActivity's title bar, list, text field and image view from its layout. Clicks on
 * the image, the add-image button and the submit button are sent to its onClick through debouncing
 * listeners. The constructor needs the content view to be set first. unbind clears fields and
 * listeners, and throws on a second call.
 */
package com.velvanex.mbaexamlib.ui.activity.question.polykeys;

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

public class PolykeysActivity_ViewBinding implements Unbinder {
  private PolykeysActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View viewImage;

  private View viewAddImage;

  private View viewSubmit;

  @UiThread
  public PolykeysActivity_ViewBinding(PolykeysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolykeysActivity_ViewBinding(final PolykeysActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // iv_image is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-image and submit buttons get click listeners only; they have no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_add_image, "method 'onClick'");
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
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
    PolykeysActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind hits the guard above.
    this.target = null;

    target.mTitleBar = null;
    target.mRcy = null;
    target.mEtContent = null;
    target.mIvImage = null;

    // Detaching listeners stops these views from calling onClick after unbinding.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
