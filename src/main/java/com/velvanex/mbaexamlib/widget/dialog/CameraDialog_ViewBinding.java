/*
 * Connects the three rows of CameraDialog's layout to its Onclick method and later disconnects
 * them. The constructor finds each view by id under a root view, keeps a reference to it, and
 * installs a debouncing click listener that passes the tapped view to target.Onclick. unbind()
 * undoes this once, clearing the listeners and references so the dialog and its views can be
 * released.
 */
package com.velvanex.mbaexamlib.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.mbaexamlib.R;

public class CameraDialog_ViewBinding implements Unbinder {
  private CameraDialog target;

  private View view2131297244;

  private View view2131297246;

  private View view2131297245;

  /**
   * This form searches the dialog window's decor view, so the window must already hold the
   * inflated content or the lookups below fail.
   */
  @UiThread
  public CameraDialog_ViewBinding(CameraDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraDialog_ViewBinding(final CameraDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'Onclick'");
    view2131297244 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap cannot report a choice twice before dismiss runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera_photo, "method 'Onclick'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera_cancel, "method 'Onclick'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws instead of passing silently; target is nulled right after the check
    // so that the check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
  }
}
