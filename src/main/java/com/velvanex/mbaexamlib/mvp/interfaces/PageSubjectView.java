/*
 * One callback supplies the list of PageSubjectBean; CollectErrorView declares the same signature.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.sat.PageSubjectBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface PageSubjectView extends MvpView {

    /**
     * 页面的数据源
     *
     * @param list
     */
    void getPageSubject(ArrayList<PageSubjectBean> list);
}
