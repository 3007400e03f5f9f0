/*
 * Login entry screen that offers one-tap login with the device's number or a jump to
 * account-and-password login. The agreement checkbox is a local toggle in mIsAgree and gates only
 * the one-tap path. The token from OneTapSignIn goes to the presenter, and a successful result
 * arrives in getLoginData. That callback stores the returned profile through SpUtils, posts events
 * so the home screen shows page 0 and learns of the login, opens MainActivity and closes this
 * screen. A FinishLogin event closes this screen as well.
 */
package com.velvanex.mbaexamlib.ui.activity.login;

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
import com.velvanex.mbaexamlib.mvp.interfaces.LoginNewView;
import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.presenter.LoginNewPresenter;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.login.psw.LoginZhangHaoActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import signin.OneTapSignIn;

/**
 * 登录入口：本机号码一键登录，或者去账号密码登录
 */
public class LoginActivity extends BaseActivity<LoginNewPresenter> implements LoginNewView {

    /**
     * 登录方式：本机号码一键登录
     */
    public static final int LOGIN_WAY_ONE_TAP = 1;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_set_bottom_1)
    TextView licenseTextView;
    @BindView(R.id.tv_set_bottom_2)
    TextView privacyTextView;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;

    /**
     * Starts false each time the screen is created and is never saved, so the user must tick the
     * box again after the screen is recreated.
     */
    private boolean mIsAgree;

    public static Intent newInState(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_entry;
    }

    @Override
    protected LoginNewPresenter initPresenter() {
        return new LoginNewPresenter(this, this);
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftIcon(R.drawable.bg_back_color_3d6be9);
        // Both agreement links get the same fixed color and book-title brackets around their
        // string resource, and then go through Html.fromHtml.
        String licenseText = "<font color=\"" + "#3E6BEB" + "\">" + "《" + getString(R.string.license) + "》" + "</font>";
        String privacyText = "<font color=\"" + "#3E6BEB" + "\">" + "《" + getString(R.string.privacy) + "》" + "</font>";
        licenseTextView.setText(Html.fromHtml(licenseText));
        privacyTextView.setText(Html.fromHtml(privacyText));
        // Starts with the unticked image, matching mIsAgree being false.
        mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree_un));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @OnClick({R.id.tv_set_bottom_1, R.id.tv_set_bottom_2, R.id.tv_one_login, R.id.tv_psw_login, R.id.ll_agreement})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_set_bottom_1:
                /*服务协议*/
                startActivity(WebViewActivity.newInstate(getContext(), "https://www.exam-portal.example/index/help/tiku_service.html"));
                break;
            case R.id.tv_set_bottom_2:
                /*隐私协议*/
                startActivity(WebViewActivity.newInstate(getContext(), "https://www.exam-portal.example/index/help/tiku_privacy.html"));
                break;
            case R.id.tv_one_login:
                /*本机号码一键登录*/
                if (!mIsAgree) {
                    ToastUtils.show(R.string.agree_agreement);
                    break;
                }
                // A null token means the device number could not be obtained, so the user is
                // pointed to password login instead of the presenter being called.
                String token = OneTapSignIn.token(this);
                if (token == null) {
                    ToastUtils.show("未能获取本机号码，请使用账号密码登录");
                } else {
                    getPresenter().oneLogin(LOGIN_WAY_ONE_TAP, token);
                }
                break;
            case R.id.tv_psw_login:
                /*账号密码登录*/
                startActivity(LoginZhangHaoActivity.newInState(this));
                break;
            case R.id.ll_agreement:
                // Each tap flips the flag and swaps the image together, so the picture always
                // matches mIsAgree.
                mIsAgree = !mIsAgree;
                mIvAgreement.setBackground(getResources().getDrawable(mIsAgree ? R.drawable.ic_agree : R.drawable.ic_agree_un));
                break;
        }
    }

    /*一键登录*/
    @Override
    public void getLoginData(LoginBean loginBean) {
        // A null field is skipped, so the previously stored value is kept. The avatar is the
        // exception: it is always written, as an empty string when absent.
        if (loginBean.getToken() != null) {
            SpUtils.setParam(getContext(), "token", loginBean.getToken());
        }
        /*用户头像*/
        SpUtils.setParam(getContext(), "headImg", loginBean.getAvatar() != null ? loginBean.getAvatar() : "");
        /*用户名*/
        if (loginBean.getNickname() != null) {
            SpUtils.setParam(getContext(), "name", loginBean.getNickname());
        }
        /*手机号*/
        if (loginBean.getMobile() != null) {
            SpUtils.setParam(getContext(), "phone", loginBean.getMobile());
        }
        // Written on every login, with no null check like the string fields above.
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
        if (loginBean.getMotto() != null) {
            SpUtils.setParam(getContext(), "motto", loginBean.getMotto());
        }
        // EventBus delivers these to subscribers that are registered at this moment, before
        // MainActivity is started.
        EventBus.getDefault().post(new GoFragmentEvent(0));
        EventBus.getDefault().post(new LoginEvent());
        startActivity(MainActivity.newInstance(this));
        // Closes this entry screen so that Back from the home screen does not return to login.
        finish();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Subscribe
    public void event(FinishLogin event) {
        // Lets another screen close this entry screen once it has finished logging the user in.
        finish();
    }
}
