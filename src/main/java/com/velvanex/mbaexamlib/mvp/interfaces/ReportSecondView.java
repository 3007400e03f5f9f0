/*
 * Single MvpView callback that delivers a StudyReportBean to the implementing view.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.studyreport.StudyReportBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface ReportSecondView extends MvpView {
    void getData(StudyReportBean bean);
}
