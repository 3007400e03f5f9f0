/*
 * Check-in period response wrapping a day object whose sign_count key gives the check-in count.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

/**
 * 打卡周期
 */
public class ExercisePeriodBean {

    private day day;

    public day getDay() {
        return day;
    }

    public static class day {

        @SerializedName("sign_count")
        private int signCount;

        public int getSignCount() {
            return signCount;
        }
    }
}
