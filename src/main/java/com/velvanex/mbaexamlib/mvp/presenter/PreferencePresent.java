/*
 * Presenter that runs four network requests for exam preference settings and passes their results
 * to a PreferenceView. Each public method builds a new ProgressObserver, attaches a success
 * listener and an error listener, then subscribes it to an observable from the shared MyModule
 * through addSubscription. Responses wrapped in HttpResponse count as successful only when the
 * status equals 1. Other statuses go to LoginOutUtils.getCodeMasg with the message and status, and
 * thrown errors are toasted and then passed to the view's getError.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.mvp.interfaces.PreferenceView;
import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.ExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;

public class PreferencePresent extends MvpPresenter<PreferenceView> {

    /**
     * Created once in the constructor from the activity, so every request method can use it.
     */
    private MyModule myModule;

    public PreferencePresent(Activity activity, PreferenceView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    /**
     * 自定义科目
     */
    public void getCustomOptions(){
        // A new observer is built per call, so repeated calls never share listeners; both
        // listeners are attached before the subscription at the end.
        ProgressObserver progress = new ProgressObserver<>(getContext());
        progress.addOnSucceedListener(new OnSuccessListener<HttpResponse<CustomOptionsBean>>() {
            @Override
            public void onSuccess(HttpResponse<CustomOptionsBean> customOptionsResponse) {
                // Only status 1 reaches the view. Any other value, such as 0, is handed with its
                // message to getCodeMasg, and the view gets no data for that call.
                if (customOptionsResponse.getStatus() == 1){
                    CustomOptionsBean data = customOptionsResponse.getData();
                    getView().getCustomOptions(data);
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),customOptionsResponse.getMsg(),customOptionsResponse.getStatus());
                }
            }
        });
        progress.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                // The error is shown to the user first, then forwarded so the view can react to
                // the failed request.
                toast(throwable);
                getView().getError(throwable);
            }
        });
        addSubscription(myModule.getCustomOptions(getContext()), progress);
    }

    /**
     * 自定试题
     */
    public void getExamItem(HttpRequestMap map){
        ProgressObserver progress = new ProgressObserver<>(getContext());
        // This listener receives a plain list, not an HttpResponse, so there is no status check;
        // the whole list, even an empty one, is passed to the view's getCustomOptions.
        progress.addOnSucceedListener(new OnSuccessListener<ArrayList<SubjectExaminationBean>>() {
            @Override
            public void onSuccess(ArrayList<SubjectExaminationBean> subjectExaminationBeans) {
                getView().getCustomOptions(subjectExaminationBeans);
            }
        });
        progress.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        // The caller's map is passed to the module as the request parameters.
        addSubscription(myModule.getExamItem(getContext(),map),progress);
    }

    /**
     * 保存设置
     */
    public void saveExamCustom(HttpRequestMap map){
        ProgressObserver progress = new ProgressObserver<>(getContext());
        progress.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> objectHttpResponse) {
                // On success the server message is toasted before getSucceed tells the view the
                // settings were saved.
                if (objectHttpResponse.getStatus() == 1){
                    ToastUtils.show(objectHttpResponse.getMsg());
                    getView().getSucceed();
                }else {
                    // On a non-1 status the message is toasted here and is also passed to
                    // getCodeMasg with the status.
                    ToastUtils.show(objectHttpResponse.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),objectHttpResponse.getMsg(),objectHttpResponse.getStatus());
                }
            }
        });
        progress.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        addSubscription(myModule.saveExamCustom(getContext(),map),progress);
    }

    /**
     * 设置详情
     */
    public void getExamCustom(){
        ProgressObserver progress = new ProgressObserver<>(getContext());
        progress.addOnSucceedListener(new OnSuccessListener<HttpResponse<ExamCustomBean>>() {
            @Override
            public void onSuccess(HttpResponse<ExamCustomBean> examCustomBeanHttpResponse) {
                // Status 1 hands the ExamCustomBean to the view through getExamCustomBean.
                if (examCustomBeanHttpResponse.getStatus() == 1){
                    ExamCustomBean data = examCustomBeanHttpResponse.getData();
                    getView().getExamCustomBean(data);
                }else {
                    // Unlike getCustomOptions, a failed status here also toasts the server message
                    // before getCodeMasg handles it.
                    ToastUtils.show(examCustomBeanHttpResponse.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),examCustomBeanHttpResponse.getMsg(),examCustomBeanHttpResponse.getStatus());
                }
            }
        });
        progress.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        // Unlike getExamItem and saveExamCustom, this request takes no parameter map.
        addSubscription(myModule.getExamCustom(getContext()),progress);
    }
}
