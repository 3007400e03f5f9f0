/*
 * One callback receives GoodsBean items together with an int categoryId; the other receives a File
 * and a separate address string.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.io.File;
import java.util.ArrayList;

public interface GroupView extends MvpView {

    /**
     * 得到集合的数据
     */
    void getData(ArrayList<GoodsBean> list, int categoryId);

    /**
     * 返回的视频地址
     *
     * @param file
     */
    void getUrlFile(File file,String fileAddress);
}
