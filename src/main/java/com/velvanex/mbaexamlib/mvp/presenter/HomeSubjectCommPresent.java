/*
 * Fetches the knowledge points and the latest assessment for one subject through SatModule and
 * passes them to HomeSubjectCommView. Each method builds a ProgressObserver with its callbacks and
 * a request map keyed by subject_id, then subscribes it with addSubscription. The two calls share
 * only the module, so they may run in either order.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.HomeSubjectCommView;
import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.LastAssessBean;
import com.velvanex.mbaexamlib.mvp.module.SatModule;
import com.velvanex.mbaexamlib.support.LoginOutUtils;
import com.velvanex.mbaexamlib.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;

public class HomeSubjectCommPresent extends MvpPresenter<HomeSubjectCommView> {

    private SatModule module;

    public HomeSubjectCommPresent(Activity activity, HomeSubjectCommView view) {
        super(activity, view);
        module = new SatModule(activity);
    }

    public void getList(int subjectId) {
        ProgressObserver<ArrayList<KnowledgeBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<KnowledgeBean>>() {
            @Override
            public void onSuccess(ArrayList<KnowledgeBean> data) {
                // A null list is dropped without notifying the view. Otherwise every item is reset
                // to collapsed before delivery, so the view always starts with all entries closed.
                // For example, a three-item list reaches getDataKnowledge with expanded set to
                // false on all three.
                if (data != null) {

                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setExpanded(false);
                    }


                    getView().getDataKnowledge(data);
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
        HttpRequestMap map = new HttpRequestMap();
        // The subject id is sent under the key subject_id, which lastAssess also uses.
        map.put("subject_id",subjectId);
        addSubscription(module.getList(getContext(),map), observer);
    }

    // 首页二最近测评
    public void lastAssess(int polymericId) {

        // Errors here only toast; the view's getError is not called.
        ProgressObserver<HttpResponse<LastAssessBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {

                toast(e);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<LastAssessBean>>() {
            @Override
            public void onSuccess(HttpResponse<LastAssessBean> response) {

                // Only status 1 with non-null data reaches getLastAsses. Other statuses go to
                // LoginOutUtils.getCodeMasg with their message.
                if (response.getStatus() == 1) {
                    if (response.getData() != null) {
                        LastAssessBean data = response.getData();
                        getView().getLastAsses(data);
                    }
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                }

            }
        });

        HttpRequestMap map = new HttpRequestMap();
        // polymericId is sent under the same subject_id key that getList uses for its subject id.
        map.put("subject_id", polymericId);

        addSubscription(module.lastAssess(getContext(), map), observer);
    }


}
