package com.wellador.org.ff.common;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

import java.util.Date;

/**
 * 日期工具: dates travel as "yyyy-MM-dd" (or "yyyy-MM" for a month), query times as
 * "yyyy-MM-dd'T'HH:mm:ss'Z'".
 */
public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String MONTH_PATTERN = "yyyy-MM";
    private static final String QUERY_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public static Date now() {
        return new Date();
    }

    public static String formatDate(Date date, String pattern) {
        // Formatting uses the device's default time zone.
        return new DateTime(date).toString(pattern);
    }

    public static String formatDate(Date date) {
        return formatDate(date, DATE_PATTERN);
    }

    /** 日期部分, e.g. "05-17" */
    public static String formatDay(Date date) {
        return formatDate(date, "MM-dd");
    }

    /** 时间部分, e.g. "08:30" */
    public static String formatTime(Date date) {
        return formatDate(date, "HH:mm");
    }

    /** Day of month, used as the x value of the monthly chart. */
    public static float toChartX(Date date) {
        // The day is returned as a float for the chart axis; the 17th gives 17.0.
        return new DateTime(date).getDayOfMonth();
    }

    /** "yyyy-MM" or "yyyy-MM-dd" to the first moment of that month. */
    public static String firstDayOfMonth(String date) {
        // The 'Z' is literal text: the time is local midnight in the default zone, not converted
        // to UTC.
        return parseMonth(date).withDayOfMonth(1).withTimeAtStartOfDay().toString(QUERY_PATTERN);
    }

    /** "yyyy-MM" or "yyyy-MM-dd" to the last second of that month. */
    public static String lastDayOfMonth(String date) {
        DateTime first = parseMonth(date).withDayOfMonth(1).withTimeAtStartOfDay();
        // Taking the start of the next month minus one second makes 28-, 29-, 30- and 31-day
        // months all end on their last day at 23:59:59.
        return first.plusMonths(1).minusSeconds(1).toString(QUERY_PATTERN);
    }

    public static String minusOneMonth(String date) {
        // The result is always "yyyy-MM", even for a full date. January minus one gives December
        // of the year before.
        return parseMonth(date).minusMonths(1).toString(MONTH_PATTERN);
    }

    public static String plusOneMonth(String date) {
        return parseMonth(date).plusMonths(1).toString(MONTH_PATTERN);
    }

    /** Compares only year and month: -1 if first is earlier, 0 if the same month, 1 if later. */
    public static int compareMonths(String first, String second) {
        DateTime a = parseMonth(first).withDayOfMonth(1).withTimeAtStartOfDay();
        DateTime b = parseMonth(second).withDayOfMonth(1).withTimeAtStartOfDay();
        // signum turns the sign of compareTo into exactly -1, 0 or 1.
        return Integer.signum(a.compareTo(b));
    }

    /** Whether the given time of day ("HH:mm") has already passed today. */
    public static boolean isTimePassed(String time) {
        // The "H:m" pattern accepts "8:30" as well as "08:30"; text that does not parse throws
        // IllegalArgumentException.
        LocalTime given = LocalTime.parse(time, DateTimeFormat.forPattern("H:m"));
        // The time counts as passed only once the device's current time is strictly later than it.
        return LocalTime.now().isAfter(given);
    }

    private static DateTime parseMonth(String date) {
        // Anything longer than 7 characters is read as a full date, and anything after the first
        // 10 characters, such as a time, is cut off. Shorter input does not parse.
        String pattern = date.length() > MONTH_PATTERN.length() ? DATE_PATTERN : MONTH_PATTERN;
        return DateTimeFormat.forPattern(pattern).parseDateTime(date.substring(0, Math.min(date.length(), DATE_PATTERN.length())));
    }
}
