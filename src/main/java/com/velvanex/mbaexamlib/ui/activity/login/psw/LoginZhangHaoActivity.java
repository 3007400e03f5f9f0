/*
 * Password sign-in screen. The login click first checks the mIsAgree flag, set by the agreement
 * toggle, and calls the presenter's passwordLogin only when the agreement is ticked. Other links
 * open the service and privacy pages, the register and forgot-password flows through
 * NewRegisterOrPswActivity in modes 1 and 2, and the SMS-code sign-in screen. A successful login
 * stores the token and profile, posts login events, opens MainActivity and closes this screen. The
 * registration, code and password callbacks of LoginPswView do nothing here, and an @Subscribe
 * handler closes the screen when a FinishLogin event arrives.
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
import com.velvanex.mbaexamlib.mvp.event.FinishLogin;
import com.velvanex.mbaexamlib.mvp.event.GoFragmentEvent;
import com.velvanex.mbaexamlib.mvp.event.LoginEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.LoginPswView;
import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.presenter.LoginPswPresenter;
import com.velvanex.mbaexamlib.support.helper.InputTextHelper;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.login.register.NewRegisterOrPswActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.rensarix.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginZhangHaoActivity extends BaseActivity<LoginPswPresenter> implements LoginPswView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_set_bottom_1)
    TextView licenseTextView;
    @BindView(R.id.tv_set_bottom_2)
    TextView privacyTextView;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.cet_psw)
    ClearEditText mCetPsw;
    @BindView(R.id.tv_verification_login)
    TextView mTvVerificationLogin;
    @BindView(R.id.ll_go_log)
    View mLlGoLog;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;


    /**
     * Defaults to false, so the agreement must be ticked before the first login attempt.
     */
    private boolean mIsAgree;

    private int mRequestCode = 1;

    /*
    跳转方法
     */
    public static Intent newInState(Context context){
        return new Intent(context, LoginZhangHaoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psw_login;
    }

    @Override
    protected LoginPswPresenter initPresenter() {
        return new LoginPswPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Unlike the code-login screen, the back icon is set in initView, and initData is left
        // empty.
        mTitleBar.setLeftIcon(R.drawable.bg_back_color_3d6be9);
        String licenseText = "<font color=\"" + "#3E6BEB" + "\">" + "《" + getString(R.string.license) + "》" + "</font>";
        String privacyText = "<font color=\"" + "#3E6BEB" + "\">" + "《" + getString(R.string.privacy) + "》" + "</font>";
        licenseTextView.setText(Html.fromHtml(licenseText));
        privacyTextView.setText(Html.fromHtml(privacyText));
        Utils.setFlags(mTvVerificationLogin);
        InputTextHelper.with(this)
                .addView(mEtPhone)
                .addView(mCetPsw)
                .setMain(mLlGoLog)
                .build();

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left icon closes the screen.
        finish();
    }

    @OnClick({R.id.tv_set_bottom_1, R.id.tv_set_bottom_2, R.id.tv_new_register, R.id.tv_forget_psw, R.id.tv_verification_login, R.id.ll_go_log, R.id.ll_agreement})
    public void  Onclick(View view){
        switch (view.getId()){
            case R.id.tv_set_bottom_1:
                /*服务协议*/
                startActivity(WebViewActivity.newInstate(getContext(), "https://www.exam-portal.example/index/help/tiku_service.html"));
                break;
            case R.id.tv_set_bottom_2:
                /*隐私协议*/
                startActivity(WebViewActivity.newInstate(getContext(), "https://www.exam-portal.example/index/help/tiku_privacy.html"));
                break;
            case R.id.tv_new_register:
                /*注册*/
                startActivity(NewRegisterOrPswActivity.newInState(this, 1));
                break;
            case R.id.tv_forget_psw:
                /*忘记密码*/
                startActivity(NewRegisterOrPswActivity.newInState(this, 2));
                break;
            case R.id.tv_verification_login:
                // Opens the code-login screen on top of this one; its password-login link finishes
                // it and returns here.
                startActivity(CodeLoginActivity.newInState(this));
                break;
            case R.id.ll_go_log:
                // hitKey runs before the agreement check, so it happens even when the login is
                // refused.
                hitKey();
                if(mIsAgree){
                    getPresenter().passwordLogin();
                }else {
                    ToastUtils.show(R.string.agree_agreement);
                }
                break;
            case R.id.ll_agreement:
                if(mIsAgree){
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree_un));
                    mIsAgree = false;
                }else {
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree));
                    mIsAgree = true;
                }
                break;
        }
    }


    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    /*密码*/
    @Override
    public String getPsw() {
        // Not trimmed, unlike the phone number, so " ab " is passed on with its spaces.
        return mCetPsw.getText().toString();
    }

    @Override
    public String getSmsCode() {
        // This screen has no code or type input, so both getters return null.
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    /*手机号*/
    @Override
    public void showPhoneError(String msg) {
        mEtPhone.setError(msg);
        mEtPhone.requestFocus();
    }

    @Override
    public void showPhonePsw(String msg) {
        // Password errors go to the password field, which takes focus.
        mCetPsw.setError(msg);
        mCetPsw.requestFocus();
    }


    /*密码登录*/
    @Override
    public void getLoginData(LoginBean loginBean) {
        String token;
        String headImg;
        String nickname;
        // Stored only when present, so a null token leaves any earlier stored token in place.
        if(loginBean.getToken()!=null){
            token = loginBean.getToken();
            SpUtils.setParam(getContext(),"token", token);
        }
        /*用户头像*/
        if(loginBean.getAvatar()!=null){
            headImg = loginBean.getAvatar();
            SpUtils.setParam(getContext(),"headImg", headImg);
        }else {
            // A missing avatar clears the stored one with an empty string; the other fields keep
            // their old values when null.
            SpUtils.setParam(getContext(),"headImg", "");
        }
        /*用户名*/
        if(loginBean.getNickname()!=null){
            nickname = loginBean.getNickname();
            SpUtils.setParam(getContext(),"name", nickname);
        }
        /*手机号*/
        if(loginBean.getMobile()!=null){
            SpUtils.setParam(getContext(), "phone", loginBean.getMobile());
        }
        // Each key is written independently, so this write's position among the others does not
        // change the stored result.
        SpUtils.setParam(getContext(), "lookId", loginBean.getId());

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
        // Events are posted before MainActivity starts, and finish() then drops this screen from
        // the back stack.
        EventBus.getDefault().post(new GoFragmentEvent(0));
        EventBus.getDefault().post(new LoginEvent());
        startActivity(MainActivity.newInstance(this));
        finish();
    }

    /**
     * Code, registration and password-reset callbacks belong to other flows and do nothing on this
     * screen.
     */
    @Override
    public void getcodeSucces() {

    }

    @Override
    public void getcodeError(String msg) {

    }

    @Override
    public void userOk() {

    }

    /*注册成功*/
    @Override
    public void registerSucceed() {

    }

    @Override
    public void pswSucceed() {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void pswEtError(String msg) {
    }

    @Override
    public void pswAginEtError(String msg) {
    }

    @Subscribe
    public void event(FinishLogin event){
        finish();
    }

    public void goToPreference() {
        // Opens MainActivity without finishing this screen.
        startActivity(MainActivity.newInstance(this));
    }
}
