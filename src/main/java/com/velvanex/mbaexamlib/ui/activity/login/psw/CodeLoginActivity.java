/*
 * Phone-number and SMS-code sign-in screen. The presenter is built with this activity as its
 * LoginView, so the getters here supply the phone, code and type values. The callbacks here apply
 * the results: a sent code starts the countdown, errors land on the matching field, and a
 * successful login stores the profile and opens the main screen. The mIsAgree flag is shared
 * between the agreement toggle and the login click and starts false, so the user must tick the
 * agreement before a login request is sent. Requesting a code is not gated by the agreement.
 */
package com.velvanex.mbaexamlib.ui.activity.login.psw;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.GoFragmentEvent;
import com.velvanex.mbaexamlib.mvp.event.LoginEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.LoginView;
import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.presenter.LoginPresenter;
import com.velvanex.mbaexamlib.support.helper.InputTextHelper;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.rensarix.gear.widget.CountdownView;
import com.rensarix.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class CodeLoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_set_bottom_1)
    TextView licenseTextView;
    @BindView(R.id.tv_set_bottom_2)
    TextView privacyTextView;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.cet_code)
    ClearEditText mEtSmsCode;
    @BindView(R.id.cv_get_sms_code)
    CountdownView mCdGetSmsCode;
    @BindView(R.id.tv_psw_login)
    TextView mTvPswLogin;
    @BindView(R.id.ll_go_log)
    View mLlGoLog;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;

    /**
     * Agreement state; it is changed only by the ll_agreement click and read only by the ll_go_log
     * click.
     */
    private boolean mIsAgree;

    /*
    跳转方法
     */
    public static Intent newInState(Context context){
        // Explicit intent with no extras; the caller starts it.
        return new Intent(context, CodeLoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresenter() {
        // This activity is passed for both constructor arguments.
        return new LoginPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Wraps the localized title in 《》 and a fixed font color, so a title "X" becomes <font
        // color="#3E6BEB">《X》</font>, which Html.fromHtml turns into styled text.
        String licenseText = "<font color=\"" + "#3E6BEB" + "\">" + "《" + getString(R.string.license) + "》" + "</font>";
        String privacyText = "<font color=\"" + "#3E6BEB" + "\">" + "《" + getString(R.string.privacy) + "》" + "</font>";
        licenseTextView.setText(Html.fromHtml(licenseText));
        privacyTextView.setText(Html.fromHtml(privacyText));
        Utils.setFlags(mTvPswLogin);
        // Registers both input fields and the login row mLlGoLog with the helper; build() applies
        // the setup.
        InputTextHelper.with(this)
                .addView(mEtPhone)
                .addView(mEtSmsCode)
                .setMain(mLlGoLog)
                .build();
    }

    @Override
    protected void initData() {
        mTitleBar.setLeftIcon(R.drawable.bg_back_color_3d6be9);
    }

    @OnClick({R.id.tv_set_bottom_1, R.id.tv_set_bottom_2, R.id.ll_go_log,R.id.ll_code, R.id.tv_psw_login, R.id.ll_agreement})
    public void  Onclick(View view){
        // Each id listed in @OnClick must have a case here; an id without a case is silently
        // ignored.
        switch (view.getId()){
            case R.id.tv_set_bottom_1:
                /*服务协议*/
                startActivity(WebViewActivity.newInstate(getContext(), "https://www.exam-portal.example/index/help/tiku_service.html"));
                break;
            case R.id.tv_set_bottom_2:
                /*隐私协议*/
                startActivity(WebViewActivity.newInstate(getContext(), "https://www.exam-portal.example/index/help/tiku_privacy.html"));
                break;
            case R.id.ll_agreement:
                // The icon and the flag are flipped together so the image always shows the current
                // agreement state.
                if(mIsAgree){
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree_un));
                    mIsAgree = false;
                }else {
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree));
                    mIsAgree = true;
                }
                break;
            case R.id.ll_code:
                // The code request goes out whether or not the agreement is ticked.
                hitKey();
                getPresenter().getCode();
                break;
            case R.id.ll_go_log:
                // Without agreement no request is made and only a toast is shown.
                if(mIsAgree){
                    getPresenter().login();
                }else {
                    ToastUtils.show(R.string.agree_agreement);
                }
                break;
            case R.id.tv_psw_login:
                // Closes this screen, returning to whatever started it, such as the password
                // screen's verification-login link.
                finish();
                break;
        }
    }

    @Override
    public String getPhone() {
        // Trimmed, so "  123  " is reported as "123".
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return mEtSmsCode.getText().toString().trim();
    }

    @Override
    public String getType() {
        return "3";
    }

    @Override
    public void showPhoneError(String msg) {
        // The error shows on the phone field, and focus moves there so the message is visible.
        mEtPhone.setError(msg);
        mEtPhone.requestFocus();
    }

    /*验证码登陆*/
    @Override
    public void getLoginData(LoginBean loginBean) {
        // The token is stored without a null check, unlike the optional profile fields below.
        String token = loginBean.getToken();
        SpUtils.setParam(getContext(), "token", token);
        String nickname;
        String headImg;
        /*用户名*/
        if(loginBean.getNickname()!=null){
            nickname = loginBean.getNickname();
            SpUtils.setParam(getContext(),"name", nickname);
        }
        /*手机号*/
        if(loginBean.getMobile()!=null){
            SpUtils.setParam(getContext(), "phone", loginBean.getMobile());
        }
        /*用户头像*/
        if(loginBean.getAvatar()!=null){
            headImg = loginBean.getAvatar();
            SpUtils.setParam(getContext(),"headImg", headImg);
        }else {
            // A missing avatar overwrites any stored one with an empty string, while a missing
            // name, phone, major, school or motto keeps the previously stored value.
            SpUtils.setParam(getContext(),"headImg", "");
        }
        /*专业*/
        if (loginBean.getMajor() != null) {
            SpUtils.setParam(getContext(), "major", loginBean.getMajor());
        }
        /*学校*/
        if (loginBean.getColleges() != null) {
            SpUtils.setParam(getContext(), "academy", loginBean.getColleges());
        }
        /*院校*/
        if (loginBean.getCollege() != null) {
            SpUtils.setParam(getContext(), "academyTwo", loginBean.getCollege());
        }
        if(loginBean.getMotto() != null){
            SpUtils.setParam(getContext(), "motto", loginBean.getMotto());
        }
        // The id is written on every successful login.
        SpUtils.setParam(getContext(), "lookId", loginBean.getId());
        // Events are posted before MainActivity starts, and finish() then removes this screen from
        // the back stack.
        EventBus.getDefault().post(new GoFragmentEvent(0));
        EventBus.getDefault().post(new LoginEvent());
        startActivity(MainActivity.newInstance(this));
        finish();
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void getcodeSucces() {
        // The countdown starts only after the presenter reports the code as sent.
        mCdGetSmsCode.startCountdown();
    }


    @Override
    public void getcodeError(String msg) {
        // Code errors are shown on the code field, not the phone field.
        mEtSmsCode.setError(msg);
        mEtSmsCode.requestFocus();
    }

    @Override
    public void getSuccesLocation() {

    }

    @Override
    public void getWalletSucces() {

    }
}
