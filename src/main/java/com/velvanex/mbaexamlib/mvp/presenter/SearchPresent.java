/*
 * Runs global question searches for a GlobalSearchView and keeps two local histories: one of
 * search entries and one of clicked items. Searches go over the network through MyModule. The
 * histories are read through MyModule using a cache key and are written straight to ACache as JSON
 * under the same key. Each load and update pair therefore depends on using the matching key
 * method.
 */
package com.velvanex.mbaexamlib.mvp.presenter;

import android.app.Activity;

import com.velvanex.mbaexamlib.mvp.interfaces.GlobalSearchView;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchHistoryBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchOnclickBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchQuestionHBean;
import com.velvanex.mbaexamlib.mvp.module.MyModule;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.gear.utils.ACache;
import com.rensarix.gear.utils.GsonUtil;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class SearchPresent extends MvpPresenter<GlobalSearchView> {
    private MyModule myModule;
    public SearchPresent(Activity activity, GlobalSearchView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    /**
     * The search word is passed to MyModule.search as given. The result list arrives without a
     * status wrapper and goes straight to getSearchData. On error, the view is told before the
     * toast appears.
     */
    public void getGlobalSearch(String word) {
        ProgressObserver<ArrayList<SearchQuestionHBean>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
                toast(throwable);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<SearchQuestionHBean>>() {
            @Override
            public void onSuccess(ArrayList<SearchQuestionHBean> bean) {
                getView().getSearchData(bean);
            }
        });
        addSubscription(myModule.search(word), progressObserver);
    }

    public void getSearchHistory(){
        ProgressObserver<List<SearchHistoryBean>> mPOGetSearchHsitory = new ProgressObserver<>(getContext());
        // No error listener is attached to either history load, so a failed read produces no view
        // callback.
        mPOGetSearchHsitory.addOnSucceedListener((OnSuccessListener<List<SearchHistoryBean>>) bean -> getView().loadHistorySucceed(bean));
        addSubscription(myModule.getSearchHistory(getContext(),getCacheKey()),mPOGetSearchHsitory);
    }

    public void getOnclickSearchHistory(){
        ProgressObserver<List<SearchOnclickBean>> mPOGetOnclickSearchHsitory = new ProgressObserver<>(getContext());
        mPOGetOnclickSearchHsitory.addOnSucceedListener((OnSuccessListener<List<SearchOnclickBean>>) bean -> getView().onclickItemHistory(bean));
        addSubscription(myModule.getOnclickSearchHistory(getContext(),getCacheKeyTwo()),mPOGetOnclickSearchHsitory);
    }

    public void updateHistory(List<SearchHistoryBean> list){
        // The whole list is serialized and replaces whatever was stored under the key, so callers
        // must pass the complete history and not only new entries.
        String keyValue = GsonUtil.toJson(list);
        ACache.get(getContext()).put(getCacheKey(),keyValue);
    }

    public void updateOnclickHistory(List<SearchOnclickBean> list){
        String keyValue = GsonUtil.toJson(list);
        ACache.get(getContext()).put(getCacheKeyTwo(),keyValue);
    }

    /**
     * This key is shared by getSearchHistory and updateHistory; getCacheKeyTwo plays the same role
     * for the clicked-item history.
     */
    private String getCacheKey() {
        return "cache_search_history";
    }
    private String getCacheKeyTwo() {
        return "onclick_item_data";
    }

}
