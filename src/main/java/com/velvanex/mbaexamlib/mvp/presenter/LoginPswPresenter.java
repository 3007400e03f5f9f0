/*
 * Handles password login, registration, setting a login password and the SMS code steps of a
 * password screen. Each public method checks the view's input or its own arguments in a fixed
 * order and stops at the first failure, after reporting it to the view or in a toast. Once the
 * checks pass, it builds an HttpRequestMap and subscribes a ProgressObserver to the matching
 * UserModule request. Responses arrive wrapped in HttpResponse, and a status of 1 is the success
 * signal that triggers the view callback. The private checks share the phone pattern and the 6 to
 * 14 character password rule.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.LoginPswView;
import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.module.UserModule;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.regex.Pattern;

public class LoginPswPresenter extends MvpPresenter<LoginPswView> {
    private UserModule userModule;

    public LoginPswPresenter(Activity activity, LoginPswView view) {
        super(activity, view);
        this.userModule = new UserModule(activity);
    }

    /**
     * 密码登录
     */
    public void passwordLogin() {
        // The phone is checked before the password, so the user sees one error at a time.
        if (!checkPhone()) {
            return;
        }
        if (!checkPsw()) {
            return;
        }
        // The response stays wrapped here, so the LoginBean is unwrapped with getData only after a
        // status of 1 is confirmed.
        ProgressObserver<HttpResponse<LoginBean>> pro = new ProgressObserver<>(getActivity());
        pro.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // A failure is shown as a toast and also passed to the view through getError.
                toast(e);
                getView().getError(e);
            }
        });
        pro.addOnSucceedListener(new OnSuccessListener<HttpResponse<LoginBean>>() {
            @Override
            public void onSuccess(HttpResponse<LoginBean> data) {
                if (data.getStatus() == 1) {
                    LoginBean loginBean = data.getData();
                    getView().getLoginData(loginBean);
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile", getView().getPhone());
        map.put("password", getView().getPsw());
        addSubscription(userModule.passwordLogin(map), pro);
    }

    /**
     * 获取验证码网络请求
     */
    public void getCode() {
        if (!checkPhone()) {
            return;
        }
        // Same flow as the code request in LoginPresenter: a status of 1 calls getcodeSucces, and
        // any other status shows the server message.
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
                    getView().getcodeSucces();
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile", getView().getPhone());
        map.put("type", getView().getType());
        addSubscription(userModule.getCode(map), pro);
    }

    /**
     * 根据验证码验证的网络请求
     */
    public void getVerifySmsCode() {
        if (!checkPhone()) {
            return;
        }
        // The code must be non-empty before it is verified; a status of 1 then calls userOk.
        if (!verificationCode()) {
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
                if (data.getStatus() == 1) {
                    getView().userOk();
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile", getView().getPhone());
        map.put("code",getView().getSmsCode());
        addSubscription(userModule.getVerifySmsCode(map), pro);
    }

    /**
     * 用户注册
     */
    public void register(String psw, String pswAgin) {
        if (!checkPhone()) {
            return;
        }
        if (!verificationCode()) {
            return;
        }
        // Each password field is checked on its own so that the matching field shows the error.
        // Only after both lengths pass are the two compared. For example, abc123 and abc124 both
        // pass the length check but fail equals, which shows the mismatch toast. psw cannot be
        // null at equals because checkPsw rejects null.
        if (!checkPsw(psw)) {
            getView().pswEtError("请输入6~14位密码");
            return;
        }
        if (!checkPsw(pswAgin)) {
            getView().pswAginEtError("请输入6~14位密码");
            return;
        }
        if (!psw.equals(pswAgin)) {
            ToastUtils.show("两次密码不一致");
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
                // The server message is toasted whenever a response arrives, whether or not it
                // succeeded; a status of 1 also calls registerSucceed first.
                String msg = data.getMsg();
                if (data.getStatus() == 1) {
                    getView().registerSucceed();
                }
                ToastUtils.show(msg);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile", getView().getPhone());
        map.put("code", getView().getSmsCode());
        // Both the password and its confirmation are sent, under new_pwd and next_pwd.
        map.put("new_pwd", psw);
        map.put("next_pwd", pswAgin);
        addSubscription(userModule.register(map), pro);
    }

    /**
     * 设置登录密码网络请求
     */
    public void setLoginPwd(String psw, String pswAgin) {
        // Only the two passwords are validated here: the phone is read from the view and sent
        // without checkPhone, and no SMS code is included.
        if (!checkPsw(psw)) {
            getView().pswEtError("请输入6~14的密码");
            return;
        }
        if (!checkPsw(pswAgin)) {
            getView().pswAginEtError("请输入6~14的密码");
            return;
        }
        if (!psw.equals(pswAgin)) {
            ToastUtils.show("两次密码不相同");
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
                // As in register, the message is toasted for any status, and only a status of 1
                // calls pswSucceed.
                String msg = data.getMsg();
                if (data.getStatus() == 1) {
                    getView().pswSucceed();
                }
                ToastUtils.show(msg);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile",getView().getPhone());
        map.put("new_pwd",psw);
        map.put("next_pwd",pswAgin);
        addSubscription(userModule.setLoginPwd(map),pro);
    }

    /**
     * 验证手机号是否正确
     */
    private boolean checkPhone() {
        String phone = getView().getPhone();
        // Uses the same pattern as LoginPresenter: 11 digits, with 1 first and then 3 to 9, so
        // 15912345678 passes.
        if (phone == null || !Pattern.matches("^1(3|4|5|6|7|8|9)\\d{9}$", phone)) {
            getView().showPhoneError("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 验证密码
     */
    private boolean checkPsw() {
        String psw = getView().getPsw();
        // The bounds are inclusive, so passwords of 6 and 14 characters pass while 5 and 15 fail.
        // The error goes through showPhonePsw.
        if (psw == null || psw.length() < 6 || psw.length() > 14) {
            getView().showPhonePsw("请输入6~14的密码");
            return false;
        }
        return true;
    }

    /**
     * 验证验证码
     */
    public boolean verificationCode() {
        // As in LoginPresenter, getSmsCode must not return null; only an empty string is rejected.
        if (getView().getSmsCode().isEmpty()) {
            getView().getcodeError("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 验证密码
     *
     * @param psw 要验证的密码
     */
    private boolean checkPsw(String psw) {
        // Returns false without touching the view, so each caller picks which field error to show.
        if (psw == null || psw.length() < 6 || psw.length() > 14 || psw.isEmpty()) {
            return false;
        }
        return true;
    }
}
