/*
 * Requests one page of papers for a subject and paper type through SatModule and gives the list to
 * FragmentQuestionMoreView. The exam type is added from the stored selection, so each page request
 * reflects whichever exam is selected at that moment. A failure is toasted and also reported to
 * the view.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.FragmentQuestionMoreView;
import com.velvanex.mbaexamlib.mvp.modle.sat.PagerBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.velvanex.mbaexamlib.utils.SpUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class FragmentQuestionMorePresent extends MvpPresenter<FragmentQuestionMoreView> {
    private SatModule satModule;
    public FragmentQuestionMorePresent(Activity activity, FragmentQuestionMoreView view) {
        super(activity, view);
        satModule = new SatModule(activity);
    }

    /***
     * 科目试卷列表
     * @param subjectId
     * @param paperType
     * @param page
     * @param pageNum
     */
    public void getPaperList(int subjectId, int paperType, int page, int pageNum) {
        ProgressObserver<ArrayList<PagerBean>> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<PagerBean>>() {
            @Override
            public void onSuccess(ArrayList<PagerBean> t) {
                getView().getData(t);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        // The exam type is read at call time and not cached, so changing the stored selection
        // affects the next request.
        int selectExaminationId = SpUtils.getSelectExaminationId();
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("subject_id",subjectId);
        httpRequestMap.put("paper_type",paperType);
        httpRequestMap.put("page",page);
        httpRequestMap.put("page_num",pageNum);
        httpRequestMap.put("exam_type",selectExaminationId);
        addSubscription(satModule.getPaperList(getContext(), httpRequestMap), progressObserver);
    }
}
