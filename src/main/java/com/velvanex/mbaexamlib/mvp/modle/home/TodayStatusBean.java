/*
 * Serializable record that Gson fills from keys daily_test and tips_str: one flag and one text
 * string.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodayStatusBean implements Serializable {

    /**
     * Primitive boolean, so a response without daily_test leaves it false.
     */
    @SerializedName("daily_test")
    private boolean dailyTest;
    @SerializedName("tips_str")
    private String tipsStr;

    public boolean isDailyTest() {
        return dailyTest;
    }

    public void setDailyTest(boolean dailyTest) {
        this.dailyTest = dailyTest;
    }

    public String getTipsStr() {
        return tipsStr;
    }

    public void setTipsStr(String tipsStr) {
        this.tipsStr = tipsStr;
    }
}
