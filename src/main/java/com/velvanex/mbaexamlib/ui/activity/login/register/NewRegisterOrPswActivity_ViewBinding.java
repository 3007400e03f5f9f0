/*
 * Copies the views of NewRegisterOrPswActivity's layout into its annotated fields and routes
 * clicks on the SMS-code button and the main action button to its Onclick. The constructor must
 * run after the activity's content view exists, because it looks up every id in that tree. unbind
 * undoes both steps and may run only once.
 */
package com.velvanex.mbaexamlib.ui.activity.login.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.rensarix.gear.widget.CountdownView;
import com.rensarix.widget.ClearEditText;

public class NewRegisterOrPswActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard there relies on this to reject a second call.
   */
  private NewRegisterOrPswActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewGetSmsCode;

  private View viewGoLog;

  @UiThread
  public NewRegisterOrPswActivity_ViewBinding(NewRegisterOrPswActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegisterOrPswActivity_ViewBinding(final NewRegisterOrPswActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtSmsCode'", ClearEditText.class);
    // A required lookup fails with this description if the id is missing. The same view then
    // serves both as the countdown field and as a click source.
    view = Utils.findRequiredView(source, R.id.cv_get_sms_code, "field 'mCdGetSmsCode' and method 'Onclick'");
    target.mCdGetSmsCode = Utils.castView(view, R.id.cv_get_sms_code, "field 'mCdGetSmsCode'", CountdownView.class);
    viewGetSmsCode = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to Onclick, so one
    // tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mLlPsw = Utils.findRequiredView(source, R.id.ll_psw, "field 'mLlPsw'");
    target.mEtNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'mEtNewPsw'", ClearEditText.class);
    target.mEtNewPswAgin = Utils.findRequiredViewAsType(source, R.id.et_new_psw_agin, "field 'mEtNewPswAgin'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_log, "field 'mTvGoLog' and method 'Onclick'");
    target.mTvGoLog = Utils.castView(view, R.id.tv_go_log, "field 'mTvGoLog'", TextView.class);
    viewGoLog = view;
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
    NewRegisterOrPswActivity target = this.target;
    // Stops a second unbind from dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtPhone = null;
    target.mEtSmsCode = null;
    target.mCdGetSmsCode = null;
    target.mLlPsw = null;
    target.mEtNewPsw = null;
    target.mEtNewPswAgin = null;
    target.mTvGoLog = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewGoLog.setOnClickListener(null);
    viewGoLog = null;
  }
}
