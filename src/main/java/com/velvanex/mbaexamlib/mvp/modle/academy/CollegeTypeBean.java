/*
 * College type choice identified by a string code and a name; only the select flag can be changed.
 */
package com.velvanex.mbaexamlib.mvp.modle.academy;

/**
 * 院校类型
 */
public class CollegeTypeBean {

    private String code;
    private String name;
    private boolean select;//本地：是否选中

    public String getCode() {
        return code;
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
