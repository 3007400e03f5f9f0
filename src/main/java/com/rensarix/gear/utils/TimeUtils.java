/*
 * Extracts the year and month from a Date, using a Calendar in the default time zone.
 */
package com.rensarix.gear.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static Integer parseYyyy(Date date) {
        return field(date, Calendar.YEAR);
    }

    public static Integer parseMm(Date date) {
        // Calendar months are zero-based, so March gives 2 + 1 = 3.
        return field(date, Calendar.MONTH) + 1;
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
