/*
 * A view interface with three callbacks, each handed one ArrayList: collect-error beans, page
 * subject beans, or recommended home beans. All of them return void, so results flow only into the
 * implementing view.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface CollectErrorView extends MvpView {

    /**
     * 页面集合
     *
     * @param list
     */
    void getData(ArrayList<CollectErrorBean> list);

    /**
     * 页面的适配器
     *
     * @param list
     */
    void getPageSubject(ArrayList<PageSubjectBean> list);

    /**
     * 答题成功返回数据
     */
    void getRecommendQues(ArrayList<RecommendHomeBean> list);
}
