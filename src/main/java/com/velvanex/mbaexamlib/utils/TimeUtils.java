/*
 * Converts Unix timestamps in seconds into formatted local-time strings, and measures how far a
 * timestamp lies from now in hours and minutes. getTime reuses formatData, so both instants are
 * cut to whole seconds before they are subtracted.
 */
package com.velvanex.mbaexamlib.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    private static final String TAG = TimeUtils.class.getSimpleName();

    /**
     * 获取给定时间戳与当前时间相差的时分（不含天数），以秒为单位
     */
    public static long getTime(long currentTime) {
        Date date = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate=sdf.format(date);
        String format = formatData("yyyy-MM-dd HH:mm:ss", currentTime);

        try {
            DateFormat myFmt2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date4 = myFmt2.parse(format);
            Date date1 = myFmt2.parse(strDate);
            long diff = date4.getTime() - date1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            diff = diff - days * (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60));
            diff = diff - hours * (1000 * 60 * 60);
            long minutes = diff / (1000 * 60);
            Log.i(TAG, "getTime: " + days);
           return hours * 3600 + minutes * 60;
        } catch (Exception e) {
            Log.e(TAG, "getTime: ", e);
            return 0;
        }
    }

    /**
     * 将时间戳转换为时间
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        // The input is taken as seconds since the epoch and multiplied by 1000 to get milliseconds
        // for Date. A value of 0 returns "" instead of the epoch.
        timeStamp = timeStamp * 1000;
        String date = new SimpleDateFormat(dataFormat).format(new java.util.Date(timeStamp));
        return date;
    }
}
