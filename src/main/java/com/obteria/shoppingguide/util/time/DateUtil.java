/*
 * Reads calendar fields from an epoch-millisecond timestamp, in the default time zone, using a
 * fresh Calendar for each call.
 */
package com.obteria.shoppingguide.util.time;

import java.util.Calendar;

/**
 * 日期工具
 */
public class DateUtil {

    public static int getMonth(long millis) {
        // Calendar.MONTH counts from zero, so adding one gives 1 for January and 12 for December.
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
