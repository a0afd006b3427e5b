/*
 * Formats, parses and compares times with SimpleDateFormat and Calendar, using the GMT+8 zone and
 * the Chinese locale throughout. Each method builds its own formatter or calendar, so no instance
 * is shared between calls or threads. The private month and day checks format both the target date
 * and the current time with one pattern and compare the two strings. The week check pairs
 * WEEK_OF_YEAR with a week-based year taken from weekYear. formatDate chains parseTime into
 * formatTime.
 */
package util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * Every formatter and calendar here uses this zone, so results do not depend on the device's
     * default zone.
     */
    public static final String TIME_ZONE_ID = "GMT+8";

    /**
     * 格式化倒计时
     */
    public static String formatDuration(long time) {
        // Anything under one second, including zero and negative values, shows as 00:01 rather
        // than 00:00.
        if (time < 1000) {
            return "00:01";
        }

        Date date = new Date(time);
        // Only minutes and seconds are printed, so durations of an hour or more wrap: 3,725,000 ms
        // (1 h 2 min 5 s) prints 02:05. The whole-hour GMT+8 offset shifts only the hour field, so
        // the minutes and seconds match the duration.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ID));

        return formatter.format(date);
    }

    /**
     * 是否当月日期
     */
    private static boolean isSameMonth(Date date) {
        String pattern = "yyyy-MM";
        return isSameDateWithPattern(date, pattern);
    }

    /**
     * 是否当前日期
     */
    private static boolean isSameDateWithPattern(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ID));
        String dateInString = formatter.format(date);
        String currentDateString = formatter.format(new Date());
        // Equal strings mean both instants fall in the same GMT+8 period at the pattern's
        // granularity; for example, yyyy-MM matches any two instants in the same month.
        if (dateInString.equals(currentDateString)) {
            return true;
        }
        return false;
    }

    /**
     * 是否本周日期
     */
    private static boolean isSameWeek(Date date) {
        Calendar currentCalendar = Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE_ID), Locale.CHINA);
        int week = currentCalendar.get(Calendar.WEEK_OF_YEAR);
        int weekYear = weekYear(currentCalendar);
        // setTime reuses the same calendar, so the current week and its week-year must be read
        // before this call.
        currentCalendar.setTime(date);
        int targetWeek = currentCalendar.get(Calendar.WEEK_OF_YEAR);
        if (week == targetWeek && weekYear == weekYear(currentCalendar)) {
            return true;
        }
        return false;
    }

    /**
     * 周所属年份
     */
    private static int weekYear(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int month = calendar.get(Calendar.MONTH);
        // A late-December day can carry week 1 of the next year, and an early-January day can
        // carry week 52 or 53 of the previous one. For example, a day in December with week 1
        // returns year + 1, so it matches the early-January days of that week.
        if (week == 1 && month == Calendar.DECEMBER) {
            return year + 1;
        }
        if (week >= 52 && month == Calendar.JANUARY) {
            return year - 1;
        }
        return year;
    }

    /**
     * 是否当天日期
     */
    private static boolean isSameDay(Date date) {
        String pattern = "yyyy-MM-dd";
        return isSameDateWithPattern(date, pattern);
    }

    /**
     * 按格式解析时间，返回毫秒；解析失败返回0
     */
    public static long parseTime(String time, String pattern) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
            formatter.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ID));
            // Any exception, such as unparseable text, is caught and turned into 0.
            return formatter.parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 毫秒按格式输出
     */
    public static String formatTime(long time, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ID));
        return formatter.format(new Date(time));
    }

    public static String format(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间字符串换格式；解析失败原样返回
     */
    public static String formatDate(String time, String fromPattern, String toPattern) {
        long millis = parseTime(time, fromPattern);
        // A 0 from parseTime is treated as failure, and the input string comes back unchanged.
        return millis == 0 ? time : formatTime(millis, toPattern);
    }

    /**
     * 两个时间相差是否达到minutes分钟
     */
    public static boolean isIntervalExceeded(long start, long end, int minutes) {
        // abs makes the argument order irrelevant. minutes * 60 is computed in int and widened to
        // long only by the 1000L factor. For example, 5 minutes gives a threshold of 300,000 ms.
        return Math.abs(end - start) >= minutes * 60 * 1000L;
    }
}
