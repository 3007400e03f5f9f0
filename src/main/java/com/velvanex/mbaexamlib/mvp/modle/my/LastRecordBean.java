/*
 * Graded answer record exposing only is_right as an int flag.
 */
package com.velvanex.mbaexamlib.mvp.modle.my;

import com.google.gson.annotations.SerializedName;

/**
 * 批改后的答题记录
 */
public class LastRecordBean {

    @SerializedName("is_right")
    private int isRight;

    public int getIsRight() {
        return isRight;
    }
}
