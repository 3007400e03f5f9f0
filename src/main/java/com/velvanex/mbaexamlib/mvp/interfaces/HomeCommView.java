/*
 * Declares a single callback that passes the implementing view a list of RecommendHomeBean
 * recommendations.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface HomeCommView extends MvpView {

    /**
     * 得到推荐集合
     *
     * @param list
     */
    void getReCommend(ArrayList<RecommendHomeBean> list);
}
