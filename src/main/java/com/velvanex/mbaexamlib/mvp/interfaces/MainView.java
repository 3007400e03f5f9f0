package com.velvanex.mbaexamlib.mvp.interfaces;

import com.rensarix.gear.base.mvp.MvpView;

/**
 * Passes a single flag; true means an upgrade is due.
 */
public interface MainView extends MvpView {


    /**
     * @param isUp true 表示就要升级
     */
    void isUpApp(boolean isUp);
}
