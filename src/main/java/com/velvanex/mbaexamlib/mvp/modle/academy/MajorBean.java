/*
 * Major with a read-only name and a click flag that the client sets to mark it.
 */
package com.velvanex.mbaexamlib.mvp.modle.academy;

/**
 * 专业
 */
public class MajorBean {

    private String name;
    private boolean onclick;//本地：是否选中

    public String getName() {
        return name;
    }

    public boolean isOnclick() {
        return onclick;
    }

    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }
}
