/*
 * Connects CodeLoginActivity to its layout under a root view. The constructor finds each required
 * view by id, casts it and assigns it to the activity's field. For six views it installs a
 * debouncing click listener that forwards to Onclick, and keeps those views so unbind can detach
 * the listeners later. unbind nulls every bound field and listener, and it may run only once,
 * because the cleared target makes a second call throw IllegalStateException.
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
import com.rensarix.gear.widget.CountdownView;
import com.rensarix.widget.ClearEditText;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private CodeLoginActivity target;

  /**
   * Click-target views are kept only so unbind can remove their listeners.
   */
  private View viewLicense;

  private View viewPrivacy;

  private View viewPswLogin;

  private View viewGoLog;

  private View viewCode;

  private View viewAgreement;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity,
    // since every lookup below is required and fails if the id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the description string is used in the error message if the view
    // is absent or of the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // A view that is both a field and a click target is found once, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_set_bottom_1, "field 'licenseTextView' and method 'Onclick'");
    target.licenseTextView = Utils.castView(view, R.id.tv_set_bottom_1, "field 'licenseTextView'", TextView.class);
    viewLicense = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run Onclick
    // twice.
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
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtSmsCode'", ClearEditText.class);
    target.mCdGetSmsCode = Utils.findRequiredViewAsType(source, R.id.cv_get_sms_code, "field 'mCdGetSmsCode'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.tv_psw_login, "field 'mTvPswLogin' and method 'Onclick'");
    target.mTvPswLogin = Utils.castView(view, R.id.tv_psw_login, "field 'mTvPswLogin'", TextView.class);
    viewPswLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_log, "field 'mLlGoLog' and method 'Onclick'");
    target.mLlGoLog = view;
    viewGoLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    // ll_code and ll_agreement have no field in the activity, only a click handler, so there is no
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'Onclick'");
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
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
    CodeLoginActivity target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.licenseTextView = null;
    target.privacyTextView = null;
    target.mEtPhone = null;
    target.mEtSmsCode = null;
    target.mCdGetSmsCode = null;
    target.mTvPswLogin = null;
    target.mLlGoLog = null;
    target.mIvAgreement = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer refer back to it.
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewPswLogin.setOnClickListener(null);
    viewPswLogin = null;
    viewGoLog.setOnClickListener(null);
    viewGoLog = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
