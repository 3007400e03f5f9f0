/*
 * Butter Knife binder for LoginZhangHaoActivity. It assigns eight activity fields: the title bar,
 * both agreement links, the phone and password ClearEditText fields, the verification-login text,
 * the go-log view and the agreement image. It also sends clicks from seven views to the activity's
 * Onclick through debouncing listeners. Each clicked view is held here as well so unbind can
 * remove its listener. unbind then nulls all eight fields and throws if called twice.
 */
package com.velvanex.mbaexamlib.ui.activity.login.psw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.rensarix.widget.ClearEditText;

public class LoginZhangHaoActivity_ViewBinding implements Unbinder {
  private LoginZhangHaoActivity target;

  private View viewLicense;

  private View viewPrivacy;

  private View viewVerificationLogin;

  private View viewGoLog;

  private View viewNewRegister;

  private View viewForgetPsw;

  private View viewAgreement;

  @UiThread
  public LoginZhangHaoActivity_ViewBinding(LoginZhangHaoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginZhangHaoActivity_ViewBinding(final LoginZhangHaoActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the title bar id is missing or is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_set_bottom_1, "field 'licenseTextView' and method 'Onclick'");
    target.licenseTextView = Utils.castView(view, R.id.tv_set_bottom_1, "field 'licenseTextView'", TextView.class);
    viewLicense = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so one tap
    // runs Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_bottom_2, "field 'privacyTextView' and method 'Onclick'");
    target.privacyTextView = Utils.castView(view, R.id.tv_set_bottom_2, "field 'privacyTextView'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The two input fields get no click listener here, so typing and taps on them never reach
    // Onclick.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mCetPsw = Utils.findRequiredViewAsType(source, R.id.cet_psw, "field 'mCetPsw'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_login, "field 'mTvVerificationLogin' and method 'Onclick'");
    target.mTvVerificationLogin = Utils.castView(view, R.id.tv_verification_login, "field 'mTvVerificationLogin'", TextView.class);
    viewVerificationLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Stored as a plain View with no cast, so any view type at this id is accepted.
    view = Utils.findRequiredView(source, R.id.ll_go_log, "field 'mLlGoLog' and method 'Onclick'");
    target.mLlGoLog = view;
    // The same view is kept twice: the activity's field for its own use, and this one so unbind
    // can detach the listener.
    viewGoLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    // The register and forgot-password entries have no activity field; they are looked up only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.tv_new_register, "method 'Onclick'");
    viewNewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'Onclick'");
    viewForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Taps on the agreement are bound to this row, while the image above is held only as a field.
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'Onclick'");
    viewAgreement = view;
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
    LoginZhangHaoActivity target = this.target;
    // A null target means unbind already ran, and repeating it is treated as a programming error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eight view fields so the activity no longer points into the old view tree.
    target.mTitleBar = null;
    target.licenseTextView = null;
    target.privacyTextView = null;
    target.mEtPhone = null;
    target.mCetPsw = null;
    target.mTvVerificationLogin = null;
    target.mLlGoLog = null;
    target.mIvAgreement = null;

    // Detaching all seven listeners stops the views from holding callbacks that reach back to the
    // activity.
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewVerificationLogin.setOnClickListener(null);
    viewVerificationLogin = null;
    viewGoLog.setOnClickListener(null);
    viewGoLog = null;
    viewNewRegister.setOnClickListener(null);
    viewNewRegister = null;
    viewForgetPsw.setOnClickListener(null);
    viewForgetPsw = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
