/*
 * Saves the user's chosen exam subjects through MyModule and reports the outcome to an
 * ExamSubjectView. A status-1 response calls getSucceed. Any other status is toasted and also
 * passed with its code to LoginOutUtils.getCodeMasg. A network error is toasted and reported
 * through getError.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.ExamSubjectView;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

/**
 * 校验科目
 */
public class ExamSubjectPresent extends MvpPresenter<ExamSubjectView> {
    private MyModule myModule;

    public ExamSubjectPresent(Activity activity, ExamSubjectView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    public void saveExamCustom(HttpRequestMap map){
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> objectHttpResponse) {
                // Only status 1 is treated as saved; every other value, including a missing
                // success status, takes the failure branch.
                if (objectHttpResponse.getStatus() == 1) {
                    getView().getSucceed();
                } else {
                    ToastUtils.show(objectHttpResponse.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), objectHttpResponse.getMsg(), objectHttpResponse.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        // The caller's map is sent unchanged; this presenter adds no keys of its own.
        addSubscription(myModule.saveExamCustom(getContext(),map),observer);
    }
}
