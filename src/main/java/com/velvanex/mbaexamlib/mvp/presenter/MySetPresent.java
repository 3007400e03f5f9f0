/*
 * Handles the user's profile settings through UserModule: loading the basic profile, changing the
 * avatar and saving edited fields. Each request gets a ProgressObserver built on the activity, and
 * every failure is passed to the view's getError and toasted. Non-success statuses go to
 * LoginOutUtils; after a failed profile load the screen is also closed.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.MySetView;
import com.velvanex.mbaexamlib.mvp.modle.my.MySetBean;
import com.velvanex.mbaexamlib.mvp.module.UserModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

public class MySetPresent extends MvpPresenter<MySetView> {

    private UserModule userModule;

    public MySetPresent(Activity context, MySetView view) {
        super(context, view);
        this.userModule = new UserModule(context);
    }


    /**
     * 获取基本资料数据
     *
     */
    public void getMyBaseInfo(){
        ProgressObserver<HttpResponse<MySetBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
               toast(e);
                LogUtil.i("我失败了");
            }

        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<MySetBean>>() {
            @Override
            public void onSuccess(HttpResponse<MySetBean> response) {
                LogUtil.i("数据成功了");
                // Status 1 hands the bean to the view; any other status passes the message to
                // LoginOutUtils and then finishes the activity, so a failed load leaves the
                // settings screen.
                if (response.getStatus()==1){
                    MySetBean bean=response.getData();
                    getView().getData(bean);
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                    getContext().finish();
                }
            }
        });
        addSubscription(userModule.myBaseInfo(getContext()), observer);
    }


    /**
     * 头像更换
     */
    public void getUpdateAvatar(String avatar_name){
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
                LogUtil.i("我失败了");
            }

        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> response) {

                // On status 1 the server message is shown and the view refreshes the avatar;
                // status 0 adds a generic "失败" toast before LoginOutUtils runs, and other statuses
                // go to LoginOutUtils alone. The log line runs in every case.
                if (response.getStatus()==1){
                    ToastUtils.show(response.getMsg());
                    getView().setHeadIvSucceed();
                }else {
                    if(response.getStatus()==0){
                        ToastUtils.show("失败");
                    }

                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                }
                LogUtil.i("数据成功了");
            }
        });
        addSubscription(userModule.updateAvatar(avatar_name,getContext()), observer);
    }
    /**
     * 保存基本资料
     */
    public void setSaveBaseInfo(HttpRequestMap httpRequestMap){
        // The observer is typed Object, so no status is read: a completed request only logs, and
        // the view hears about this call only when it fails.
        ProgressObserver<Object> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
                LogUtil.i("我失败了");
            }

        });
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                LogUtil.i("数据成功了");
            }
        });
        // The caller builds the field map; this method passes it to saveBaseInfo as given.
        addSubscription(userModule.saveBaseInfo(getContext(),httpRequestMap), observer);
    }



}
