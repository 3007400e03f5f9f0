/*
 * Province choice with a numeric id and a name; select is the only mutable field.
 */
package com.velvanex.mbaexamlib.mvp.modle.academy;

/**
 * 省份
 */
public class ProvinceBean {

    private int id;
    private String name;
    private boolean select;//本地：是否选中

    public int getId() {
        return id;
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
