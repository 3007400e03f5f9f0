/*
 * Performs quick login by sending the login way and access token through UserModule.login, then
 * reports either the returned LoginBean or the error to LoginNewView.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.LoginNewView;
import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.module.UserModule;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

public class LoginNewPresenter extends MvpPresenter<LoginNewView> {

    private UserModule userModule;

    public LoginNewPresenter(Activity context, LoginNewView view) {
        super(context, view);
        userModule = new UserModule(context);
    }

    // 快捷登录
    public void oneLogin(int loginWay, String token) {
        // hitKey, inherited from MvpPresenter, runs before the observer and request are built.
        hitKey();
        ProgressObserver<LoginBean> progressObserver = new ProgressObserver<>(getActivity());

        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        // The response is a bare LoginBean rather than an HttpResponse wrapper, so no status is
        // checked here and the bean goes straight to getLoginData.
        progressObserver.addOnSucceedListener(new OnSuccessListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                getView().getLoginData(bean);
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        // loginWay and token are sent under the keys login_way and access_token exactly as given.
        map.put("login_way", loginWay);
        map.put("access_token", token);
        addSubscription(userModule.login(map), progressObserver);
    }

}
