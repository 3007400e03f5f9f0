/*
 * A settings screen that shows the logout row and avatar only when the user is logged in, plus the
 * app version. Each tapped row goes through onClick to one of several actions: profile editing or
 * login, a web page, clearing the web cache, copying a feedback contact, an update request to the
 * presenter, or the logout dialog. Confirming logout clears the token, posts two logout events,
 * opens login and finishes. The avatar is loaded again whenever a SetHeadEvent arrives.
 */
package com.velvanex.mbaexamlib.ui.activity.set;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWebConfig;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.mvp.event.OutHomeLoginEvent;
import com.velvanex.mbaexamlib.mvp.event.OutLoginEvent;
import com.velvanex.mbaexamlib.mvp.event.SetHeadEvent;
import com.velvanex.mbaexamlib.mvp.interfaces.MainView;
import com.velvanex.mbaexamlib.mvp.presenter.MainPresenter;
import com.velvanex.mbaexamlib.support.GlideHelper;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.ui.activity.web.WebViewActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.utils.Utils;
import com.velvanex.mbaexamlib.widget.dialog.SimpleDialog;
import com.rensarix.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.rl_out_login)
    RelativeLayout mRlOutLogin;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Set only when outLogin runs, so it stays null if the dialog was never opened; onDestroy
     * reads it to dismiss the dialog.
     */
    private SimpleDialog mDialog;

    /**
     * Builds an explicit intent with no extras; the caller still has to start it.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        return intent;
    }

    @OnClick({R.id.rl_information, R.id.rl_out_login, R.id.ll_service_agreement,
            R.id.privacy_policy, R.id.ll_clear, R.id.ll_feedback_me, R.id.ll_upload})
    public void onClick(View view) {
        // Every id in the @OnClick list ends up here; there is no default branch, so any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_information:  //我的资料设置
                // Logged-in users go to profile editing, and everyone else is sent to the login
                // screen instead.
                if (SpUtils.isLogin(getContext())) {
                    startActivity(MySetActivity.newInstate(getContext()));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_service_agreement: //服务条款
                startActivity(WebViewActivity.newInstate(this, "https://www.mba-tiku.example/index/help/tiku_service.html"));
                break;
            case R.id.privacy_policy:  //隐私政策
                startActivity(WebViewActivity.newInstate(this, "https://www.mba-tiku.example/index/help/tiku_privacy.html"));
                break;
            case R.id.ll_clear: //清除缓存
                // Only the AgentWeb disk cache is cleared, and the success toast is shown without
                // checking any result.
                AgentWebConfig.clearDiskCache(getContext());
                ToastUtils.show(getResources().getString(R.string.app_clear_success));
                break;
            case R.id.ll_feedback_me: //意见反馈
                // The copied text comes from a string resource, so changing the contact needs only
                // a resource edit.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(getResources().getString(R.string.feedback_me_qq)); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                ToastUtils.show("已经复制~快去QQ添加吧~");
                break;
            // Hands the update request to the presenter's appActivate and passes the argument
            // unchanged.
            case R.id.ll_upload:
                //请求网络
                getPresenter().appActivate(2);
                break;
            case R.id.rl_out_login:
                outLogin();
                break;
        }
    }

    /**
     * 退出登录
     */
    public void outLogin() {
        // The reference is kept so onDestroy can dismiss the dialog if the activity goes away
        // while it is open.
        mDialog = SimpleDialog.getInstance();
        mDialog.showDialog(this, getResources().getString(R.string.warm_prompt), "是否退出登录", "退出", "再想想", new SimpleDialog.DialogCallBack() {
            @Override
            public void eventEnsure() {
                // Runs only on confirm. It clears the token, notifies both logout event types, and
                // hides the row. It then opens login and finishes, so pressing back does not
                // return to this settings page.
                SpUtils.clearToken(getContext());
                EventBus.getDefault().post(new OutLoginEvent()); //发送退出登录通知
                EventBus.getDefault().post(new OutHomeLoginEvent()); //发送退出登录通知
                mRlOutLogin.setVisibility(View.GONE);
                ToastUtils.show("退出登录成功");
                startActivity(LoginActivity.newInState(getContext()));
                finish();
            }

            // Cancelling changes no state; the user stays logged in.
            @Override
            public void eventCancel() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(SetActivity.this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitle("设置");
        // Login state is read once, when the view is built. If the stored avatar URL is empty, the
        // layout's default image stays in place.
        if (SpUtils.isLogin(getContext())) {
            mRlOutLogin.setVisibility(View.VISIBLE);
            String userHeadImageView = SpUtils.getUserHeadImageView();
            if (!TextUtils.isEmpty(userHeadImageView)) {
                GlideHelper.getInstance().displaImage(userHeadImageView, mIvHead);
            }
        } else {
            mRlOutLogin.setVisibility(View.GONE);
        }
        // The label is "V" plus the version name; for example, version name 2.1.0 gives "V2.1.0".
        tvVersion.setText("V" + Utils.getVersionName(this));
    }

    @Override
    protected void onDestroy() {  //销毁dilalog
        super.onDestroy();
        // The null check covers the case where outLogin never ran.
        if (mDialog != null) {
            mDialog.disDialog();
            mDialog = null;
        }
    }

    @Override
    public void getError(Throwable throwable) {

    }

    /**
     * Takes effect only if this activity is registered with the default bus. It repeats the login
     * and empty-URL checks from initView, so the image stays unchanged when the user is logged out
     * or has no URL.
     */
    @Subscribe
    public void getEvent(SetHeadEvent headEvent) {
        if (SpUtils.isLogin(this)) {
            String userHeadImageView = SpUtils.getUserHeadImageView();
            if (!TextUtils.isEmpty(userHeadImageView)) {
                GlideHelper.getInstance().displaImage(userHeadImageView, mIvHead);
            }
        }
    }

    @Override
    public void isUpApp(boolean isup) {  //版本更新
        // Only a false result gives feedback here; true does nothing in this method.
        if (!isup) {
            ToastUtils.show("已是最新版");
        }
    }
}
