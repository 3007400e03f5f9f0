/*
 * Connects SetNewPswActivity's annotated fields and click handler to views under a root. The
 * constructor looks up the two password inputs and the title bar by id, and routes clicks on the
 * go-login row to Onclick. unbind clears those fields and detaches the listener, and it may run
 * only once.
 */
package com.velvanex.mbaexamlib.ui.activity.login.set_new_psw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.rensarix.widget.ClearEditText;

public class SetNewPswActivity_ViewBinding implements Unbinder {
  private SetNewPswActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View llGoLogView;

  @UiThread
  public SetNewPswActivity_ViewBinding(SetNewPswActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPswActivity_ViewBinding(final SetNewPswActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that message.
    target.mEtNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'mEtNewPsw'", ClearEditText.class);
    target.mEtNewPswAgin = Utils.findRequiredViewAsType(source, R.id.et_new_psw_agin, "field 'mEtNewPswAgin'", ClearEditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_go_log, "method 'Onclick'");
    llGoLogView = view;
    // Ignores rapid repeat taps, so a double tap does not submit the password twice.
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
    SetNewPswActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPsw = null;
    target.mEtNewPswAgin = null;
    target.mTitleBar = null;

    // Removes the listener so the row no longer holds a reference to the activity.
    llGoLogView.setOnClickListener(null);
    llGoLogView = null;
  }
}
