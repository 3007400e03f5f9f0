/*
 * Loads a study plan of a given type through MyModule and passes it to a StudyView. getPlan builds
 * the request map, attaches success and error listeners to a ProgressObserver, and starts the call
 * with addSubscription.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.StudyView;
import com.velvanex.mbaexamlib.mvp.modle.study.StudyBean;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

public class StudyPresent extends MvpPresenter<StudyView> {

    private MyModule myModule;

    public StudyPresent(Activity activity, StudyView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    /**
     * type is sent as the only request parameter. On status 1 the data goes to the view without a
     * null check. Any other status toasts the message and then passes it to
     * LoginOutUtils.getCodeMasg. Network errors are toasted and reported through getError.
     */
    public void getPlan(int type){
        ProgressObserver<HttpResponse<StudyBean>> mStudyPlanProgressObserver = new ProgressObserver<>(getContext());
        mStudyPlanProgressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<StudyBean>>() {
            @Override
            public void onSuccess(HttpResponse<StudyBean> bean) {
                if(bean.getStatus()==1){
                    StudyBean data = bean.getData();
                    getView().getPlan(data);
                }
                else{
                    ToastUtils.show(bean.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        mStudyPlanProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        HttpRequestMap<String,Object> map = new HttpRequestMap<>();
        map.put("type",type);
        addSubscription(myModule.getPlan(getContext(),map),mStudyPlanProgressObserver);
    }
}
