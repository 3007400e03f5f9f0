package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.rensarix.gear.base.mvp.MvpView;

/**
 * getType returns a String, so compare it with "2", not with the int 2.
 */
public interface LoginPswView extends MvpView {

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
     * 得到密码
     *
     * @return
     */
    String getPsw();


    /**
     * 得到类型 （1： 登录界面 2： 注册界面 3 ：验证码登录）
     *
     * @return
     */
    String getType();


    /**
     * The error text is passed to the view as a String.
     */
    void showPhonePsw(String error);

    /**
     * 密码错误
     */
    void pswEtError(String error);


    /**
     *  验密相同的 输入框的错误
     * @param error
     */
    void pswAginEtError(String error);


    /**
     * Receives the message text to show.
     */
    void showPhoneError(String message);

    void getcodeSucces();

    /**
     * Receives the message text to show.
     */
    void getcodeError(String message);

    /**
     * 登录成功
     *
     * @param data
     */
    void getLoginData(LoginBean data);

    /**
     * 用户已经注册了
     */
    void userOk();

    /**
     * 注册成功
     */
    void registerSucceed();

    /**
     * 密码设置成功
     */

    void pswSucceed();
}
