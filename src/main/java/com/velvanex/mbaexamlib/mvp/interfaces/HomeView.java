/*
 * Home-page view interface with seven void callbacks, each receiving one result: rolling tips and
 * banners as lists, the last tested knowledge point, a study plan, the exam countdown, a system
 * exercise period, and the custom option list of SubjectExaminationBean. No method returns a
 * value, so the view only consumes what it is given. getExamLeftTime has the same signature as in
 * HomeTwoView, so one class can implement both with a single method.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.ExercisePeriodBean;
import com.velvanex.mbaexamlib.mvp.modle.home.HomeBanner;
import com.velvanex.mbaexamlib.mvp.modle.home.LastTestKnowBean;
import com.velvanex.mbaexamlib.mvp.modle.home.RollTipsBean;
import com.velvanex.mbaexamlib.mvp.modle.home.StudyPlanBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.SubjectExaminationBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface HomeView extends MvpView {


    /**
     * 得到数据轮询
     *
     * @param list
     */
    void getRollTipsBean(ArrayList<RollTipsBean> list);

    /**
     * 得到配置
     *
     * @param list
     */
    void getBanner(ArrayList<HomeBanner> list);

    /**
     * 最后一次测评知识点
     *
     * @param bean
     */
    void getLastTestKnow(LastTestKnowBean bean);

    /**
     * 制定学习计划
     *
     * @param bean
     */
    void getPlan(StudyPlanBean bean);

    /**
     * 得到倒计时
     *
     * @param bean
     */
    void getExamLeftTime(ExamLeftTimeBean bean);

    /**
     * 系统定制计划
     *
     * @param bean
     */
    void getExercisePeriod(ExercisePeriodBean bean);

    /**
     * 得到自定义的选项
     * @param list
     */
    void getCustomOptions(ArrayList<SubjectExaminationBean> list);
}
