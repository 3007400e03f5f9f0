/*
 * Two callbacks: a list of KnowledgeBean for block training and a single LastAssessBean for the
 * latest assessment. Both return void and take no other arguments.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.LastAssessBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface HomeSubjectCommView extends MvpView {


    /**
     * 这个是分块训练
     *
     * @param list
     */
    void getDataKnowledge(ArrayList<KnowledgeBean> list);


    /**
     * 最后测评
     *
     * @param bean
     */
    void getLastAsses(LastAssessBean bean);
}
