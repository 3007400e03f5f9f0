/*
 * MvpView with one callback that hands a ShareBean to the implementer.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.share.ShareBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface ShareView extends MvpView{
    void getData(ShareBean bean);
}
