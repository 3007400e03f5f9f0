/*
 * Drives a ReferenceView through several calls: loading exam category, subject and major lists,
 * the time left before the selected exam, today's status, and the user's custom exam settings, and
 * saving those settings. MyModule backs the list and save calls, and HomeModule backs the
 * time-left, status and custom-settings reads. Each method builds its own ProgressObserver,
 * attaches listeners, and passes the request and the observer to addSubscription. The three
 * HomeModule reads switch the loading display off. Their errors are only toasted, except for
 * time-left, which also reports to getError.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.ReferenceView;
import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.home.TodayStatusBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.velvanex.mbaexamlib.mvp.module.HomeModule;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;

public class ReferencePresent extends MvpPresenter<ReferenceView> {

    private MyModule myModule;
    private HomeModule homeModule;

    public ReferencePresent(Activity activity, ReferenceView view) {
        super(activity, view);
        myModule = new MyModule(activity);
        homeModule = new HomeModule(activity);
    }

    /**
     * The id is passed unchanged to whichever of the three MyModule calls runs, and the same
     * observer type receives each result.
     */
    public void getExamCategory(int id, int select,boolean isShowView) {
        ProgressObserver<ArrayList<CommSelectBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<CommSelectBean>>() {
            @Override
            public void onSuccess(ArrayList<CommSelectBean> bean) {
                // The list arrives without a status wrapper, so no status is checked. select and
                // isShowView are echoed back with the list because one view callback serves all
                // three levels.
                getView().getData(bean, select,isShowView);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        // select chooses the level: 0 loads categories, 1 loads subjects, and any other value
        // loads majors, so a select of 2 or 5 both end in getExamMajor.
        if (select == 0) {
            addSubscription(myModule.getExamCategory(getContext(), id), progressObserver);
        } else if (select == 1) {
            addSubscription(myModule.getExamSubject(getContext(), id), progressObserver);
        } else {
            addSubscription(myModule.getExamMajor(getContext(), id), progressObserver);
        }
    }

    /**
     * Asks for the time left on the exam whose id SpUtils.getSelectExaminationId returns, sent as
     * exam_type. The response status is not checked; the only test is whether the data is null.
     */
    public void getExamLeftTime(){
        ProgressObserver<HttpResponse<ExamLeftTimeBean>> mProgressObserver = new ProgressObserver<>(getActivity());
        // The call runs without a loading display, as do getTodayStatus and myExamCustom.
        mProgressObserver.setShowLoading(false);
        mProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        mProgressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<ExamLeftTimeBean>>() {
            @Override
            public void onSuccess(HttpResponse<ExamLeftTimeBean> bean) {
                ExamLeftTimeBean data = bean.getData();
                if(data!=null)  getView().getExamLeftTime(data);
            }
        });
        int value = SpUtils.getSelectExaminationId();
        HttpRequestMap<String, Object> httpRequestMap = new HttpRequestMap<>();
        httpRequestMap.put("exam_type", value);
        addSubscription(homeModule.examLeftTime(httpRequestMap),mProgressObserver);
    }

    /**
     * Status 1 with data calls getTodayStatus. Status 1 with null data does nothing. Any other
     * status goes to LoginOutUtils.getCodeMasg.
     */
    public void getTodayStatus(){
        ProgressObserver<HttpResponse<TodayStatusBean>> mPOGetStatus = new ProgressObserver<>(getActivity());
        mPOGetStatus.setShowLoading(false);
        mPOGetStatus.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        mPOGetStatus.addOnSucceedListener(new OnSuccessListener<HttpResponse<TodayStatusBean>>() {
            @Override
            public void onSuccess(HttpResponse<TodayStatusBean> bean) {
                if(bean.getStatus()==1){
                    if(bean.getData()!=null){
                        TodayStatusBean data = bean.getData();
                        getView().getTodayStatus(data);
                    }
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        addSubscription(homeModule.getTodayStatus(getContext()),mPOGetStatus);
    }

    /**
     * Reads the custom settings through HomeModule with no parameters beyond the context; the
     * status handling matches getTodayStatus.
     */
    public void myExamCustom(){
        ProgressObserver<HttpResponse<MyExamCustomBean>> mPOExamCustom = new ProgressObserver<>(getActivity());
        mPOExamCustom.setShowLoading(false);
        mPOExamCustom.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        mPOExamCustom.addOnSucceedListener(new OnSuccessListener<HttpResponse<MyExamCustomBean>>() {
            @Override
            public void onSuccess(HttpResponse<MyExamCustomBean> bean) {
                if(bean.getStatus()==1){
                    if(bean.getData()!=null){
                        MyExamCustomBean data = bean.getData();
                        getView().myExamCustom(data);
                    }
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        addSubscription(homeModule.myExamCustom(getContext()),mPOExamCustom);
    }

    /**
     * The caller supplies the full request map, which goes to MyModule.saveExamCustom rather than
     * to HomeModule. This call keeps the loading display on.
     */
    public void saveExamCustom(HttpRequestMap<String, Object> httpRequestMap) {
        ProgressObserver<HttpResponse<Object>> mPOsaveExamCustom = new ProgressObserver<>(getContext());
        mPOsaveExamCustom.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> bean) {
                if(bean.getStatus()==1){
                    getView().getSucceed();
                }else{
                    // On a status other than 1, the message is toasted here and is then also
                    // passed to LoginOutUtils.getCodeMasg, whereas the other methods only pass it
                    // on.
                    ToastUtils.show(bean.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),bean.getMsg(),bean.getStatus());
                }
            }
        });
        mPOsaveExamCustom.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                // A failed save reaches the view through getError as well as the toast.
                getView().getError(throwable);
            }
        });
        addSubscription(myModule.saveExamCustom(getContext(), httpRequestMap), mPOsaveExamCustom);
    }
}
