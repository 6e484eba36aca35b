/*
 * Formats a count of minutes as days, hours and minutes text.
 */
package com.brivofen.kuka.utils;

public class MyTimeUtils {
    /**
     * 分钟 -> "1天2小时3分钟"
     */
    public static String convertMinutesToDaysHoursMinutes(int minutes) {
        // Example: 1563 minutes gives 1563 / 1440 = 1 day, 123 / 60 = 2 hours and 1563 % 60 = 3
        // minutes.
        return minutes / 1440 + "天" + minutes % 1440 / 60 + "小时" + minutes % 60 + "分钟";
    }
}
