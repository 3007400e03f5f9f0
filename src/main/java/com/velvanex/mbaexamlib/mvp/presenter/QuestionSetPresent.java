/*
 * Loads the special-practice set options for a subject and saves a chosen set, both through one
 * SatModule built in the constructor. Each method registers success and error listeners on a new
 * ProgressObserver before passing the request to addSubscription. On status 1 the view receives
 * either the data or a save confirmation. Other statuses go to LoginOutUtils.getCodeMasg. Network
 * errors are toasted and also passed to the view's getError.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.QuestionSetView;
import com.velvanex.mbaexamlib.mvp.modle.sat.SpecialSetListBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

public class QuestionSetPresent extends MvpPresenter<QuestionSetView> {
    private SatModule module;

    public QuestionSetPresent(Activity activity, QuestionSetView view) {
        super(activity, view);
        module = new SatModule(activity);
    }

    /**
     * Sends subject_id as the only parameter. On status 1 the data is passed to getData without a
     * null check, so the view must accept a null set list.
     */
    public void getSpecialSetList(int subject){
        ProgressObserver<HttpResponse<SpecialSetListBean>> mProgressObserver = new ProgressObserver<>(getContext());
        mProgressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SpecialSetListBean>>() {
            @Override
            public void onSuccess(HttpResponse<SpecialSetListBean> bean) {
                if(bean.getStatus()==1){
                    SpecialSetListBean data = bean.getData();
                    getView().getData(data);
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        mProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        HttpRequestMap<String,Object> map = new HttpRequestMap<>();
        map.put("subject_id",subject);
        addSubscription(module.getSpecialSetList(getContext(), map),mProgressObserver);
    }

    /**
     * The request carries subject_id, know_ids and ques_num. knowIds goes out as a single string
     * exactly as given, so the caller must build it. For example, subjectId 3 and quesNum 20 are
     * sent as subject_id=3 and ques_num=20.
     */
    public void saveSpecialSet(int subjectId,String knowIds,int quesNum){
        ProgressObserver<HttpResponse<Object>> mProgressObserver = new ProgressObserver<>(getContext());
        mProgressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> bean) {
                if(bean.getStatus()==1){
                    // The save confirmation carries no data; the view only learns that status 1
                    // came back.
                    getView().getSaveSucceed();
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        mProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        HttpRequestMap<String,Object> map = new HttpRequestMap<>();
        map.put("subject_id",subjectId);
        map.put("know_ids",knowIds);
        map.put("ques_num",quesNum);
        addSubscription(module.saveSpecialSet(getContext(), map),mProgressObserver);
    }
}
