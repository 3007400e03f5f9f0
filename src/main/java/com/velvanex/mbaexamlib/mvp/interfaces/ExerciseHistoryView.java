/*
 * Two callbacks: one receives a list of PaperListBean, the other a single SynthesizeBean for pager
 * data.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.history.PaperListBean;
import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface ExerciseHistoryView extends MvpView {

    void getData(ArrayList<PaperListBean> list);

    void getPagerData(SynthesizeBean bean);
}
