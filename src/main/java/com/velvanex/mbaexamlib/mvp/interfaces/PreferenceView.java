/*
 * Overloads getCustomOptions: one version takes a list of SubjectExaminationBean, the other a
 * single CustomOptionsBean, so the argument type at the call site picks the method. It also
 * receives an ExamCustomBean and a no-argument success notice.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.preference.CustomOptionsBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.ExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface PreferenceView extends MvpView {


    /**
     * 得到配置
     *
     * @param list
     */
    void getCustomOptions(ArrayList<SubjectExaminationBean> list);

    /**
     * 得到配置文件
     *
     * @param bean
     */
    void getCustomOptions(CustomOptionsBean bean);

    /**
     * 得到扩展内容
     *
     * @param bean
     */
    void getExamCustomBean(ExamCustomBean bean);


    /**
     * 成功返回数据
     */
    void getSucceed();
}
