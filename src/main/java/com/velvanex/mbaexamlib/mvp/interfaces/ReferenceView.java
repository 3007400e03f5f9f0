/*
 * Callbacks, extending MvpView, through which results reach a view: a page of CommSelectBean items
 * with a page number and visibility flag, a MyExamCustomBean, a TodayStatusBean, an
 * ExamLeftTimeBean, and a bare success signal.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.home.TodayStatusBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface ReferenceView extends MvpView {
    void getData(ArrayList<CommSelectBean> list , int page , boolean isVisibility);
    void myExamCustom(MyExamCustomBean bean);
    void getSucceed();
    void getTodayStatus(TodayStatusBean todayStatusBean);
    void getExamLeftTime(ExamLeftTimeBean bean);
}
