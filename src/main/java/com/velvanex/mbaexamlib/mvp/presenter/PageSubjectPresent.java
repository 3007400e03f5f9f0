/*
 * Fetches the practice subject list for an exam type and source type and passes it straight to
 * PageSubjectView. The response is a bare list with no status field, so every completed response
 * goes to the view. Failures are toasted and reported through getError.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.PageSubjectView;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class PageSubjectPresent extends MvpPresenter<PageSubjectView> {



    private SatModule satModule;

    public PageSubjectPresent(Activity context, PageSubjectView view) {
        super(context, view);
        this.satModule = new SatModule(context);
    }

    /**
     * 获取练习题科目
     * @param exam_type
     * @param from_type
     */
    public void getPageSubject(int exam_type,int from_type){
        ProgressObserver<ArrayList<PageSubjectBean>> observer = new ProgressObserver<>(getContext());
        // The loading indicator is switched off for this request.
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<PageSubjectBean>>() {
            @Override
            public void onSuccess(ArrayList<PageSubjectBean> response) {
                getView().getPageSubject(response);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        // Both arguments are sent as the named fields exam_type and from_type.
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("exam_type",exam_type);
        httpRequestMap.put("from_type",from_type);
        addSubscription(satModule.getPageSubject(getContext(), httpRequestMap), observer);
    }




}
