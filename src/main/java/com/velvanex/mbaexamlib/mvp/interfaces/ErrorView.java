/*
 * Receives a list of ErrorSatBean and, separately, a no-argument success notice.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.error.ErrorSatBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface ErrorView extends MvpView {

    void getErrorData(ArrayList<ErrorSatBean> list);

    void succeed();


}
