/*
 * Loads the collected-question list, the wrong-question list, smart recommendations and the
 * subjects holding collected or wrong questions, and forwards each result to a CollectErrorView.
 * Each public method builds a ProgressObserver on the presenter's context. It attaches a success
 * listener that passes the payload to one view callback and an error listener that toasts and
 * calls getView().getError. It then hands the SatModule Observable and the observer to
 * addSubscription. SatModule already unwraps these responses into ArrayLists, so no status check
 * happens here.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.CollectErrorView;
import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

/**
 * 错题，收藏
 */
public class CollectErrorPresent extends MvpPresenter<CollectErrorView> {
    /**
     * Created once in the constructor and reused for every request.
     */
    private SatModule satModule;

    public CollectErrorPresent(Activity context, CollectErrorView view) {
        super(context, view);
        satModule = new SatModule(context);
    }

    /**
     * 收藏列表
     */
    public void myCollects(int subjectId) {
        ProgressObserver<ArrayList<CollectErrorBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<CollectErrorBean>>() {
            @Override
            public void onSuccess(ArrayList<CollectErrorBean> collectErrorBeans) {
                // getData is shared with myErrorQues, so the view cannot tell from the callback
                // which list arrived. It must track which request it made.
                getView().getData(collectErrorBeans);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Failures are shown to the user and also reported to the view through getError.
                toast(e);
                getView().getError(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // subject_id is the only filter sent for the collected list.
        map.put("subject_id", subjectId);
        addSubscription(satModule.myCollects(getContext(), map), observer);
    }

    /**
     * 错题列表
     */
    public void myErrorQues(int subjectId) {
        ProgressObserver<ArrayList<CollectErrorBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<CollectErrorBean>>() {
            @Override
            public void onSuccess(ArrayList<CollectErrorBean> collectErrorBeans) {
                getView().getData(collectErrorBeans);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // The same single subject_id filter, but sent to the wrong-question endpoint.
        map.put("subject_id", subjectId);
        addSubscription(satModule.myErrorQues(getContext(), map), observer);
    }

    /**
     * 智能推薦
     */
    public void getRecommendQues(HttpRequestMap map) {
        ProgressObserver<ArrayList<RecommendHomeBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<RecommendHomeBean>>() {
            @Override
            public void onSuccess(ArrayList<RecommendHomeBean> recommendHomeBeans) {
                getView().getRecommendQues(recommendHomeBeans);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        // The caller's map goes through unchanged, so its keys must already match what the
        // recommend endpoint expects.
        addSubscription(satModule.getRecommendQues(getContext(), map), observer);
    }

    /**
     * 收藏错题科目
     */
    public void getPageSubject(int examType, int fromType) {
        ProgressObserver<ArrayList<PageSubjectBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<PageSubjectBean>>() {
            @Override
            public void onSuccess(ArrayList<PageSubjectBean> pageSubjectBeans) {
                getView().getPageSubject(pageSubjectBeans);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type", examType);
        map.put("from_type", fromType);
        // exam_type and from_type are sent as given, with no validation.
        addSubscription(satModule.getPageSubject(getContext(), map), observer);
    }
}
