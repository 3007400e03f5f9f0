/*
 * Declares one callback that hands the implementing view an ArrayList of PagerBean.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.sat.PagerBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface FragmentQuestionMoreView extends MvpView {


    /**
     * 得到集合
     * @param list
     */
    void getData(ArrayList<PagerBean> list);
}
