/*
 * A home-screen view with seven callbacks: a select-bean list with a count and a refresh flag, a
 * bare success notice, today's status, the exam countdown, hot goods, a custom exam result, and
 * the common config.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.commonfig.CommonConfigBean;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.mbaexamlib.mvp.modle.home.MyExamCustomBean;
import com.velvanex.mbaexamlib.mvp.modle.home.TodayStatusBean;
import com.velvanex.mbaexamlib.mvp.modle.preference.CommSelectBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface HomeTwoView extends MvpView {

    /**
     * 得到集合
     *
     * @param mList
     * @param lenght 一共有多少条数据 主要是做测试可项目的条数
     */
    void getData(ArrayList<CommSelectBean> mList, int lenght, boolean isFresh);


    /**
     * Carries no data, so the call alone does not say which request succeeded.
     */
    void getSucceed();


    void getTodayStatus(TodayStatusBean bean);

    void getExamLeftTime(ExamLeftTimeBean bean);

    void getHostGoodsList(ArrayList<GoodsBean> data);

    /**
     * Unlike the other callbacks, this one pairs its bean with a boolean isSucceed flag.
     */
    void myExamCustom(MyExamCustomBean data,boolean isSucceed);

    /**
     * 得到配置文件
     * @param bean
     */
    void getCommonConfig(CommonConfigBean bean);
}
