/*
 * Correction category option with a read-only name and a click flag accessed through getIsOnclick
 * and setIsOnclick.
 */
package com.velvanex.mbaexamlib.mvp.modle.error;

/**
 * 纠错类型
 */
public class ErrorSatBean {

    private String name;
    private boolean isOnclick;//本地：是否选中

    public String getName() {
        return name;
    }

    public boolean getIsOnclick() {
        return isOnclick;
    }

    public void setIsOnclick(boolean isOnclick) {
        this.isOnclick = isOnclick;
    }
}
