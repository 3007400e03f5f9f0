/*
 * MvpView callbacks for three outcomes: no data, a SynthesizeBean of questions, or a SpecialBean.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.sat.SynthesizeBean;
import com.velvanex.mbaexamlib.mvp.modle.special.SpecialBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface SatView extends MvpView {
    void getNoData();
    void getQuestionData(SynthesizeBean bean);
    void getSpecialData(SpecialBean bean);
}
