/*
 * Its only callback, getSucceed, takes no data and just signals success.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.rensarix.gear.base.mvp.MvpView;

public interface ExamSubjectView extends MvpView {
    /**
     * 请求成功
     */
    void getSucceed();

}
