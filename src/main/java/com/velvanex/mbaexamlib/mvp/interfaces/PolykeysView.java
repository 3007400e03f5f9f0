/*
 * Receives a list of PolymersListBean and, separately, a bare success notice with no data.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.polymers.PolymersListBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface PolykeysView extends MvpView {

    void getData(ArrayList<PolymersListBean> list);

    void succeed();
}
