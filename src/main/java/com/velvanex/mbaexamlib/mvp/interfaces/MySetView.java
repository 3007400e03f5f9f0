/*
 * Receives a MySetBean of settings data, and separately a no-argument notice when the avatar
 * upload succeeds.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.my.MySetBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface MySetView extends MvpView {

    /**
     * 获取到数据
     *
     * @param bean
     */
    void getData(MySetBean bean);

    /**
     * 上传头像成功
     */
    void setHeadIvSucceed();
}
