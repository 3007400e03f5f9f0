/*
 * Immutable id and text pair for one row of the scroll picker, fixed at construction.
 */
package com.velvanex.mbaexamlib.mvp.modle.preference;

/**
 * 本地：滚动选择器的一项
 */
public class Pickers {

    private int showId;
    private String showConetnt;

    public Pickers(int showId, String showConetnt) {
        this.showId = showId;
        this.showConetnt = showConetnt;
    }

    public int getShowId() {
        return showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }
}
