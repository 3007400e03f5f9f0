/*
 * Receives one SpecialSetListBean with the data, and a separate no-argument notice when saving
 * succeeds.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.sat.SpecialSetListBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface QuestionSetView extends MvpView {

    /**
     * 获取到数据
     *
     * @param bean
     */
    void getData(SpecialSetListBean bean);

    /**
     * 保存成功
     */
    void getSaveSucceed();

}
