/*
 * Three search callbacks: loaded history as a List of SearchHistoryBean, a clicked history item's
 * results as a List of SearchOnclickBean, and question results as an ArrayList of
 * SearchQuestionHBean.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.search.SearchHistoryBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchOnclickBean;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchQuestionHBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface GlobalSearchView extends MvpView {

    /**
     * The first two callbacks take List rather than ArrayList, so any List implementation may be
     * passed.
     */
    void loadHistorySucceed(List<SearchHistoryBean> list);

    void onclickItemHistory(List<SearchOnclickBean> list);

    /**
     * 获取到题目集合
     *
     * @param list
     */
    void getSearchData(ArrayList<SearchQuestionHBean> list);
}
