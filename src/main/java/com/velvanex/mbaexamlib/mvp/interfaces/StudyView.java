/*
 * MvpView with one callback that passes a StudyBean to the implementer.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.study.StudyBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface StudyView extends MvpView{
    void getPlan(StudyBean info);
}
