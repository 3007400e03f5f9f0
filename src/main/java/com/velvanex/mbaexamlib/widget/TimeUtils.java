/*
 * Static helpers for formatting and comparing times: formatData renders a timestamp in seconds,
 * getZero pads a number to two digits, and getTime measures how far a timestamp lies from now.
 */
package com.velvanex.mbaexamlib.widget;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    private static final String TAG = TimeUtils.class.getSimpleName();

    /**
     * Both times are rounded to whole seconds through string formatting; the result is hours*3600
     * + minutes*60, e.g. 1 day 2 h 30 min 45 s ahead gives 9000; the days and leftover seconds are
     * not added, and past times give negative values.
     */
    public static long getTime(long targetTime) {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//年月日时分秒
        String nowTime = dateFormat.format(now);
        String times = formatData("yyyy-MM-dd HH:mm:ss", targetTime);

        try {
            //获得两个时间的毫秒时间差异
            DateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate = sd.parse(times);// 目标时间
            Date endDate = sd.parse(nowTime);//现在时间

            //计算两个时间差的毫秒时间 相差时间=(1s = 1000毫秒  1000ms = 1s)
            long diff = startDate.getTime() - endDate.getTime();

            long day = diff / (1000 * 60 * 60 * 24);
            //小时
            long hour = (diff - (day * 1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            //分钟
            long minute = (diff - (day * 1000 * 60 * 60 * 24) - (hour * 1000 * 60 * 60)) / (1000 * 60);


            Log.i(TAG, "getTime: " + day);


            return minute * 60 + hour * 3600;


        } catch (Exception e) {
            // A targetTime of 0 formats to "", so the parse fails and ends up here.
            throw new IllegalArgumentException("Cannot compute time for targetTime " + targetTime, e);
        }

    }
    public static String getZero(int time) {
        DecimalFormat df = new DecimalFormat("00");
        // Pads to at least two digits: 5 gives "05", while 123 stays "123".
        return df.format(time);
    }

    /**
     * 将时间戳（秒）按给定格式转换为时间字符串，时间戳为0时返回空字符串
     *
     * @param format 时间格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatData(String format, long time) {
        if (time == 0) {
            return "";
        }
        String retStrFormatData = "";

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The input is in seconds, so it is multiplied by 1000 for Date; the device's default time
        // zone applies.
        return retStrFormatData = sdf.format(new Date(time * 1000L));
    }
}
