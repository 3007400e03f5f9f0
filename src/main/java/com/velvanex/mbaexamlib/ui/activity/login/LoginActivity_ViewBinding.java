/*
 * Butter Knife binder for LoginActivity. It finds the title bar, the two agreement text views and
 * the agreement image. It sends clicks from five views to the activity's Onclick: the two text
 * links, the one-tap and password buttons, and the agreement row. Each clickable view is kept in
 * its own field so unbind can clear its listener. unbind also nulls the activity's fields and
 * throws if called again.
 */
package com.velvanex.mbaexamlib.ui.activity.login;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLicense;

  private View viewPrivacy;

  private View viewOneLogin;

  private View viewPswLogin;

  private View viewAgreement;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_set_bottom_1, "field 'licenseTextView' and method 'Onclick'");
    // castView reuses the view found just above, so one lookup serves both the field and the click
    // binding.
    target.licenseTextView = Utils.castView(view, R.id.tv_set_bottom_1, "field 'licenseTextView'", TextView.class);
    viewLicense = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap does not run Onclick twice.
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
    // The image is bound only as a field; taps are bound on ll_agreement instead.
    target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    // This id and the next two have no activity field. They are looked up only to attach the
    // handler, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.tv_one_login, "method 'Onclick'");
    viewOneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psw_login, "method 'Onclick'");
    viewPswLogin = view;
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
    LoginActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point into the old view tree.
    target.mTitleBar = null;
    target.licenseTextView = null;
    target.privacyTextView = null;
    target.mIvAgreement = null;

    // Detaching each listener stops the views from holding callbacks that reach back to the
    // activity.
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewOneLogin.setOnClickListener(null);
    viewOneLogin = null;
    viewPswLogin.setOnClickListener(null);
    viewPswLogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
