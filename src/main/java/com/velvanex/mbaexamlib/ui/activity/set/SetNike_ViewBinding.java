/*
 * Finds SetNike's title bar and edit text by id under the given root and assigns them. unbind
 * clears both fields and throws if it is called again. No click listeners are set here, because
 * SetNike sets the title bar actions itself in initView.
 */
package com.velvanex.mbaexamlib.ui.activity.set;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;

public class SetNike_ViewBinding implements Unbinder {
  private SetNike target;

  @UiThread
  public SetNike_ViewBinding(SetNike target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNike_ViewBinding(SetNike target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mEtNike = Utils.findRequiredViewAsType(source, R.id.et_nike, "field 'mEtNike'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNike target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mEtNike = null;
  }
}
