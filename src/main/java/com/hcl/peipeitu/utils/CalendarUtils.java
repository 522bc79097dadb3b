/*
 * Gives today's weekday from java.util.Calendar and formats the calendar view's Calendar as text.
 */
package com.hcl.peipeitu.utils;

import com.haibin.calendarview.Calendar;

import java.util.Locale;

/**
 * 日期工具类
 */
public class CalendarUtils {

    /**
     * 今天是星期几：周一为 1 ... 周日为 7
     */
    public static int getWeekDay() {
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday 2 becomes 1, Saturday 7 becomes
        // 6, and Sunday is mapped to 7.
        return day == java.util.Calendar.SUNDAY ? 7 : day - 1;
    }

    /**
     * 例如 2019-05-01
     */
    public static String getDateStr(Calendar calendar) {
        // Month and day are zero-padded to two digits; the year is written as is.
        return String.format(Locale.CHINA, "%d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /**
     * 例如 2019年5月1日
     */
    public static String getSimpleDateStr(Calendar calendar) {
        return calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日";
    }
}
