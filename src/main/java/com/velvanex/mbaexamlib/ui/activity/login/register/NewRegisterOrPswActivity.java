/*
 * Runs one screen in two modes chosen by the int "type" extra: 1 registers a new account, and any
 * other value starts a forgotten-password reset. The presenter reads the phone, SMS code and code
 * type through this view's getters, then reports back through the error and success callbacks.
 * Registration hands both password fields straight to the presenter and closes on success. Reset
 * mode hides the password block and only verifies the SMS code. On userOk it opens
 * SetNewPswActivity and stays open until a FinishLogin event arrives.
 */
package com.velvanex.mbaexamlib.ui.activity.login.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.FinishLogin;
import com.velvanex.mbaexamlib.mvp.interfaces.LoginPswView;
import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.presenter.LoginPswPresenter;
import com.velvanex.mbaexamlib.ui.activity.login.set_new_psw.SetNewPswActivity;
import com.rensarix.gear.widget.CountdownView;
import com.rensarix.widget.ClearEditText;

import org.greenrobot.eventbus.Subscribe;

/**
 * 注册（type 1）或者忘记密码（type 2）
 */
public class NewRegisterOrPswActivity extends BaseActivity<LoginPswPresenter> implements LoginPswView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.cet_code)
    ClearEditText mEtSmsCode;
    @BindView(R.id.cv_get_sms_code)
    CountdownView mCdGetSmsCode;
    @BindView(R.id.ll_psw)
    View mLlPsw;
    @BindView(R.id.et_new_psw)
    ClearEditText mEtNewPsw;
    @BindView(R.id.et_new_psw_agin)
    ClearEditText mEtNewPswAgin;
    @BindView(R.id.tv_go_log)
    TextView mTvGoLog;

    /**
     * Set once in initView from the intent. It decides the title, the button text, whether the
     * password block shows, what the button click does and what getType reports.
     */
    private int mType;

    /**
     * @param type 1 注册 2 忘记密码
     */
    public static Intent newInState(Context context, int type) {
        // The "type" key must match the key initView reads. Callers pass 1 for registration or 2
        // for password reset.
        Intent intent = new Intent(context, NewRegisterOrPswActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_psw;
    }

    @Override
    protected LoginPswPresenter initPresenter() {
        return new LoginPswPresenter(this, this);
    }

    @Override
    protected void initView() {
        // The default of 1 means an intent without the extra opens in registration mode.
        mType = getIntent().getIntExtra("type", 1);
        mTitleBar.setLeftIcon(R.drawable.bg_back_color_3d6be9);
        if (mType == 1) {
            mTitleBar.setTitle("注册");
            mTvGoLog.setText("注册");
        } else {
            mTitleBar.setTitle("忘记密码");
            mTvGoLog.setText("下一步");
            // In reset mode the new password is not entered here, so the block is hidden and its
            // fields are never read.
            mLlPsw.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.cv_get_sms_code, R.id.tv_go_log})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.cv_get_sms_code:
                getPresenter().getCode();
                break;
            case R.id.tv_go_log:
                hitKey();
                if (mType == 1) {
                    // Both passwords are trimmed and passed directly. Complaints about either
                    // field come back through pswEtError or pswAginEtError, which mark and focus
                    // that field.
                    getPresenter().register(mEtNewPsw.getText().toString().trim(), mEtNewPswAgin.getText().toString().trim());
                } else {
                    // Reset mode only asks the presenter to verify the code. A correct code comes
                    // back through userOk.
                    getPresenter().getVerifySmsCode();
                }
                break;
        }
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return mEtSmsCode.getText().toString().trim();
    }

    @Override
    public String getPsw() {
        return null;
    }

    /**
     * 验证码类型：2 注册，忘记密码用 1
     */
    @Override
    public String getType() {
        // Maps screen mode to the SMS code type. mType 1 gives "2"; mType 2, or any other non-1
        // value, gives "1".
        return mType == 1 ? "2" : "1";
    }

    @Override
    public void showPhonePsw(String error) {

    }

    @Override
    public void pswEtError(String error) {
        mEtNewPsw.setError(error);
        mEtNewPsw.requestFocus();
    }

    @Override
    public void pswAginEtError(String error) {
        mEtNewPswAgin.setError(error);
        mEtNewPswAgin.requestFocus();
    }

    @Override
    public void showPhoneError(String message) {
        mEtPhone.setError(message);
        mEtPhone.requestFocus();
    }

    @Override
    public void getcodeSucces() {
        // The countdown starts only after a successful request, so a failed request leaves the
        // button ready to tap again.
        mCdGetSmsCode.startCountdown();
    }

    @Override
    public void getcodeError(String message) {
        mEtSmsCode.setError(message);
        mEtSmsCode.requestFocus();
    }

    @Override
    public void getLoginData(LoginBean data) {

    }

    /*验证码正确，去设置新密码*/
    @Override
    public void userOk() {
        // Passes the phone currently in the field plus mode 2. This screen is not finished here;
        // it closes later through the FinishLogin event.
        startActivity(SetNewPswActivity.newInState(this, getPhone(), 2));
    }

    /*注册成功*/
    @Override
    public void registerSucceed() {
        finish();
    }

    @Override
    public void pswSucceed() {

    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * 新密码设置好了
     */
    @Subscribe
    public void event(FinishLogin event) {
        // Closes this screen once the new password has been set further along the flow.
        finish();
    }
}
