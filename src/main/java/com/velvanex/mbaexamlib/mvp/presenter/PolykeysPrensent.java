/*
 * Sends a user's solution as a multipart body and fetches the solutions for one question, both
 * through SatModule. The save call reads the response status: 1 shows the server message and
 * notifies the view, while other statuses go to LoginOutUtils, with an extra generic toast for 0.
 * The fetch returns a bare list that reaches the view without any status check. Failures of either
 * call are toasted and reported through getError.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.PolykeysView;
import com.velvanex.mbaexamlib.mvp.modle.polymers.PolymersListBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 解决方案
 */
public class PolykeysPrensent extends MvpPresenter<PolykeysView> {
    private SatModule satModule;

    public PolykeysPrensent(Activity context, PolykeysView view) {
        super(context, view);
        this.satModule = new SatModule(context);
    }

    /**
     * 发送数据
     */
    public void saveUserSolution(String application,MultipartBody.Builder builder){
        // No parts are added here; the builder and application string go to SatModule as passed
        // in.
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
                if (response.getStatus()==1){
                    ToastUtils.show(response.getMsg());
                    getView().succeed();
                }else {
                    if(response.getStatus()==0){
                        ToastUtils.show("失败");
                    }
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                }
                LogUtil.i("数据成功了");
            }
        });
        addSubscription(satModule.saveUserSolution(getContext(),application,builder), observer);
    }
    /**
     * 获取解决方案
     */
    public void getUserSolution(int question_id){

        // Unlike the save call, no status is read here; the list goes to the view as returned.
        ProgressObserver<ArrayList<PolymersListBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<PolymersListBean>>() {
            @Override
            public void onSuccess(ArrayList<PolymersListBean> response) {
                getView().getData(response);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        addSubscription(satModule.getUserSolution(getContext(),question_id), observer);
    }
}
