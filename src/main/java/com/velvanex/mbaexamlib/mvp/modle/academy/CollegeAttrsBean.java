/*
 * Holds one attribute choice as a numeric value and display name, both read-only; select is the
 * only field with a setter.
 */
package com.velvanex.mbaexamlib.mvp.modle.academy;

/**
 * 院校性质
 */
public class CollegeAttrsBean {

    private int value;
    private String name;
    private boolean select;//本地：是否选中

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
