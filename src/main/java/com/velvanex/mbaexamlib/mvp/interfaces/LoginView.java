/*
 * Mixes callbacks with getters: the view supplies the phone, SMS code and type as strings, and
 * receives the location, wallet and code-request outcomes plus a LoginBean.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface LoginView extends MvpView {

    void getSuccesLocation();

    void getWalletSucces();

    /**
     * 这个是 验证码点击事件
     */
    String getPhone();

    /**
     * 得到验证码
     *
     * @return
     */
    String getSmsCode();

    /**
     * 得到类型 （1： 登录界面 2： 注册界面 3 ：验证码登录）
     * @return
     */
    String getType();

    /**
     * Errors arrive as message strings, both for phone validation and for code requests.
     */
    void showPhoneError(String message);

    void getcodeSucces();

    void getcodeError(String message);

    /**
     * 登录成功
     * @param data
     */
    void getLoginData(LoginBean data);
}
