/*
 * Declares one callback that hands the view a MyRankBean with user rank data.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.my.MyRankBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface MyView extends MvpView {

    /**
     * 得到用户等级数据
     * @param bean
     */
    void getMyRank(MyRankBean bean);
}
