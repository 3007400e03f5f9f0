/*
 * Has one callback, onSucceed, which receives an int state value.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.rensarix.gear.base.mvp.MvpView;

public interface ModificationView extends MvpView {

    /**
     * 密码修改提交成功
     *
     * @param state
     */
    void onSucceed(int state);
}
