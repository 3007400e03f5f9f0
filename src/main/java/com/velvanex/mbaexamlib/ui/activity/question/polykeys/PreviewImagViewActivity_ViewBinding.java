/*
 * Fills PreviewImagViewActivity's title bar and image view fields from its layout, with no click
 * handling. Binding through the decor view needs the activity's content to be set already. unbind
 * nulls both fields and throws if called a second time.
 */
package com.velvanex.mbaexamlib.ui.activity.question.polykeys;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class PreviewImagViewActivity_ViewBinding implements Unbinder {
  private PreviewImagViewActivity target;

  @UiThread
  public PreviewImagViewActivity_ViewBinding(PreviewImagViewActivity target) {
    // Delegates with the decor view as the root searched for the two required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImagViewActivity_ViewBinding(PreviewImagViewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImagViewActivity target = this.target;
    // A null target means unbind already ran, so the repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv = null;
  }
}
