/*
 * Declares two callbacks: one receives a VideoBean, the other an int type when publishing
 * succeeds.
 */
package com.velvanex.mbaexamlib.mvp.interfaces;

import com.velvanex.mbaexamlib.mvp.modle.video.VideoBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface EnglishOptionView extends MvpView {

    /***
     * 获取到的数据的地址
     * @param vodeoBean
     */
    void getVideoData(VideoBean vodeoBean);

    /**
     * 发布评论成功
     */
    void publishSucceed(int type);
}
