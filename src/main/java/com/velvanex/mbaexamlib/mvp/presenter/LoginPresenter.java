/*
 * Drives an SMS-code login screen. Each public request reads its input from the LoginView,
 * validates it locally, and only then builds an HttpRequestMap and passes the UserModule request
 * and a ProgressObserver to addSubscription. A failed check reports an error through a view
 * callback and returns before any request is built. Results come back through the observer's
 * success and exception listeners, which either call a view success method or show a toast.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.LoginView;
import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.mvp.module.UserModule;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.regex.Pattern;

public class LoginPresenter extends MvpPresenter<LoginView> {
    private UserModule userModule;
    private MyModule myModule;

    public LoginPresenter(Activity activity, LoginView view) {
        super(activity, view);
        this.userModule = new UserModule(activity);
        this.myModule = new MyModule(activity);
    }

    /**
     * 获取验证码的网络请求
     */
    public void getCode() {
        // The check runs before the observer is created, so an invalid number sends nothing and
        // only the phone error is shown.
        if (!checkPhone()) {
            return;
        }
        ProgressObserver<HttpResponse<Object>> pro = new ProgressObserver<>(getActivity());
        pro.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        pro.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                // Only a status of 1 counts as success; any other status shows the server's
                // message and leaves the view where it is.
                if (data.getStatus() == 1) {
                    getView().getcodeSucces();
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile", getView().getPhone());
        // The code type is read from the view rather than fixed here.
        map.put("type", getView().getType());
        addSubscription(userModule.getCode(map), pro);
    }

    /**
     * 登录的网络请求
     */
    public void login() {
        // The phone is checked before the code, so when both are wrong only the phone error
        // appears.
        if (!checkPhone()) {
            return;
        }
        if (!verificationCode()) {
            return;
        }
        hitKey();
        // This observer is typed to LoginBean directly rather than an HttpResponse wrapper, so no
        // status is checked here and any delivered result goes straight to getLoginData.
        ProgressObserver<LoginBean> pro = new ProgressObserver<>(getActivity());
        pro.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Unlike getCode, a failure is also passed to the view through getError after the
                // toast.
                toast(e);
                getView().getError(e);
            }
        });
        pro.addOnSucceedListener(new OnSuccessListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                getView().getLoginData(data);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile", getView().getPhone());
        map.put("code", getView().getSmsCode());
        addSubscription(userModule.login(map), pro);
    }

    /**
     * 验证手机号是否正确
     */
    private boolean checkPhone() {
        String phone = getView().getPhone();
        LogUtil.i("phone:" + phone);
        // Pattern.matches needs the whole string to match: 11 digits, starting with 1 and then a
        // digit from 3 to 9. For example, 13812345678 passes, while 12812345678 fails on its
        // second digit and 1381234567 fails on its length.
        if (phone == null || !Pattern.matches("^1(3|4|5|6|7|8|9)\\d{9}$", phone)) {
            getView().showPhoneError("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 验证验证码
     */
    public boolean verificationCode() {
        // getSmsCode must not return null, because calling isEmpty on null throws
        // NullPointerException. Only the empty string is rejected, so a one-character code passes.
        if (getView().getSmsCode().isEmpty()) {
            getView().getcodeError("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 验证验证码
     */
    public void getVerificationCode() {
        if (!checkPhone()) {
            return;
        }
        if (!verificationCode()) {
            return;
        }
        // Runs the same checks as login, but sends the phone and code to the verify-code request,
        // and a status of 1 calls getWalletSucces instead of logging in.
        ProgressObserver<HttpResponse<Object>> pro = new ProgressObserver<>(getActivity());
        pro.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        pro.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                if (data.getStatus() == 1) {
                    getView().getWalletSucces();
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile", getView().getPhone());
        map.put("code", getView().getSmsCode());
        addSubscription(userModule.getVerifySmsCode(map), pro);
    }
}
