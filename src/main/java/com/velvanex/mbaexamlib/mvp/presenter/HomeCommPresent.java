/*
 * Fetches the recommendation list for a given type through HomeModule, stamps each returned bean
 * with that type, and passes the list to HomeCommView. A failure is toasted and reported through
 * getError.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.HomeCommView;
import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.mvp.module.HomeModule;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class HomeCommPresent extends MvpPresenter<HomeCommView> {
    private HomeModule homeModule;
    public HomeCommPresent(Activity activity, HomeCommView view) {
        super(activity, view);
        homeModule = new HomeModule(activity);
    }

    /***
     * 推荐列表
     */
    public void recommend(int type){
        ProgressObserver<ArrayList<RecommendHomeBean>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<RecommendHomeBean>>() {
            @Override
            public void onSuccess(ArrayList<RecommendHomeBean> t) {
                LogUtil.i("成功数据"+t.size());
                // Each bean is tagged with the requested type because the response does not carry
                // it. An empty list is passed to the view unchanged.
                for (int i = 0; i < t.size(); i++) {
                    t.get(i).setType(type);
                }
                getView().getReCommend(t);
            }
        });
        addSubscription(homeModule.recommend(type), progressObserver);
    }
}
