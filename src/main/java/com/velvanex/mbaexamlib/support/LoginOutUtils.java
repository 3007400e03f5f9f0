/*
 * Turns a server status into a forced re-login. getCodeMasg acts only on -2, and then
 * userUnverified clears the stored token, shows the message, logs the user out and opens the login
 * screen.
 */
package com.velvanex.mbaexamlib.support;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.ui.activity.login.LoginActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.velvanex.mbaexamlib.widget.UsersDataUtils;

/**
 * 描述: 账号退出登录
 */
public class LoginOutUtils {
    private static LoginOutUtils instance;

    /**
     * Creates one shared instance lazily on the first call.
     */
    public static LoginOutUtils getInstance() {
        if (instance == null) {
            instance = new LoginOutUtils();
        }
        return instance;
    }

    private int CODE_USER_UNVERIFIED = -2;//-2:验证未通过

    /**
     * 描述:返回错误问题
     *
     * @param masg
     * @param code
     */
    public void getCodeMasg(Activity activity, String masg, int code) {
        // Any other code is ignored here. Callers have already shown their own toast.
        if(code==CODE_USER_UNVERIFIED) {//需要重新登录
            //退出登录
            userUnverified(activity,masg);
        }
    }

    /**
     * 描述:需要重新登录
     *
     * @param masg
     */
    private void userUnverified(Activity activity,String masg) {
        // With a null activity nothing happens: the token, the user data and the screen are all
        // left as they were.
        if (activity != null){
            SpUtils.clearToken(activity);
            ToastUtils.show(masg);
            UsersDataUtils.logOut();
            activity.startActivity(LoginActivity.newInState(activity));
        }
    }

}
