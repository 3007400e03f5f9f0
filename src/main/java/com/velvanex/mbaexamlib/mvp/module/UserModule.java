/*
 * Wraps the account endpoints of WkUserApi as RxJava Observables. The sign-up and login calls
 * (getCode, login, passwordLogin, getVerifySmsCode, setLoginPwd, register) and upApp send no
 * token. The profile, avatar, save and sign-in calls attach getToken(context). Only login and
 * upApp unwrap the payload through ResponseFunc; every other method returns the raw HttpResponse
 * for the caller to check.
 */
package com.velvanex.mbaexamlib.mvp.module;

import android.content.Context;

import com.velvanex.mbaexamlib.api.WkUserApi;
import com.velvanex.mbaexamlib.base.BaseHttpModule;
import com.velvanex.mbaexamlib.mvp.modle.login.LoginBean;
import com.velvanex.mbaexamlib.mvp.modle.my.MySetBean;
import com.velvanex.mbaexamlib.mvp.modle.upload.UpAppBean;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.support.net.ResponseFunc;
import com.velvanex.mbaexamlib.utils.Utils;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserModule extends BaseHttpModule<WkUserApi> {
    public UserModule(Context context) {
        super(context);
    }

    /**
     * 获取验证码
     */
    public Observable<HttpResponse<Object>> getCode(HttpRequestMap map) {
        return getService().getCode(map);
    }

    /**
     * 登陆
     */
    public Observable<LoginBean> login(HttpRequestMap map) {
        // The LoginBean comes out unwrapped here, while passwordLogin below hands back the whole
        // HttpResponse.
        return getService().login(map).map(new ResponseFunc<LoginBean>());
    }

    /**
     * 登陆
     */
    public Observable<HttpResponse<LoginBean>> passwordLogin(HttpRequestMap map) {
        return getService().passwordLogin(map);
    }

    /**
     * 校验验证码
     */
    public Observable<HttpResponse<Object>> getVerifySmsCode(HttpRequestMap map) {
        return getService().verifySmsCode(map);
    }

    /**
     * 设置密码
     */
    public Observable<HttpResponse<Object>> setLoginPwd(HttpRequestMap map) {
        return getService().setLoginPwd(map);
    }

    /**
     * 注册
     */
    public Observable<HttpResponse<Object>> register(HttpRequestMap map) {
        return getService().register(map);
    }

    /**
     * 我的-设置-个人信息
     */
    public Observable<HttpResponse<MySetBean>> myBaseInfo(Context context) {
        return getService().myBaseInfo(getToken(context));
    }

    /**
     * 上传头像
     */
    public Observable<HttpResponse<Object>> updateAvatar(String oneFile, Context context) {

        File file = new File(oneFile);
        // The part is named avatar, and its filename is the whole path string as given, not just
        // the file's base name. The body is always declared image/jpeg, whatever the file's actual
        // format.
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", oneFile, RequestBody.create(MediaType.
                parse("image/jpeg"), file));
        // The token is the second argument here, the reverse of the SatModule calls; saveBaseInfo
        // uses the same order.
        return getService().updateAvatar(part, getToken(context));
    }

    /**
     * 保存个人信息
     */
    public Observable<HttpResponse<Object>> saveBaseInfo(Context context, HttpRequestMap map) {
        return getService().saveBaseInfo(map, getToken(context));
    }

    /**
     * 更新版本
     */
    public Observable<UpAppBean> upApp(Context context) {
        HttpRequestMap map = new HttpRequestMap();
        // app_version is the installed version name from Utils.getVersionName; client_type is
        // always the fixed value 1.
        map.put("app_version", Utils.getVersionName(context));
        map.put("client_type", 1);
        return getService().upApp(map).map(new ResponseFunc<UpAppBean>());
    }

    /**
     * 签到
     */
    public Observable<HttpResponse<Object>> signIn(Context context) {
        HttpRequestMap map = new HttpRequestMap();
        // An empty map is still passed, so the request carries no parameters besides the token.
        return getService().signIn(getToken(context), map);
    }
}
