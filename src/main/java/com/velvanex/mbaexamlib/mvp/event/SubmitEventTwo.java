/*
 * Serializable holder of one int subject id, read and written only through its getter and setter;
 * it starts at 0.
 */
package com.velvanex.mbaexamlib.mvp.event;

import java.io.Serializable;

/**
 * 收藏的时候页面进入练习模式的时候我们需要考虑记忆
 */
public class SubmitEventTwo implements Serializable {

    private int subJectId;

    public int getSubJectId() {
        return subJectId;
    }

    public void setSubJectId(int subJectId) {
        this.subJectId = subJectId;
    }
}
