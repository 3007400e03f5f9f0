/*
 * MvpView callbacks for a submission: success carries a SubmitBean, failure a message string.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.submit.SubmitBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface SubmitView extends MvpView{
    void onSucceed(SubmitBean bean);
    void error(String msg);
}
