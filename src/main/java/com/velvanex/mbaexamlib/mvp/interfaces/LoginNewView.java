/*
 * Has only one callback, which hands the view a LoginBean; it declares nothing for errors.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface LoginNewView extends MvpView {


    /**
     * 返回 LoginData
     *
     * @param data
     */
    void getLoginData(LoginBean data);
}
