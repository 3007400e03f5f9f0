/*
 * Home carousel slide holding a click type, a target url and a thumbnail, all read-only.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

/**
 * 首页轮播图
 */
public class HomeBanner {

    private int click_type;
    private String url;
    private String thumb;

    public int getClick_type() {
        return click_type;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }
}
