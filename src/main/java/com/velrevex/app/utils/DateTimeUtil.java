/*
 * Turns dates and durations into display text and converts millisecond timestamps to day counts
 * and local midnight. The millisecond constants feed formatDay and getZeroClockTimestamp.
 * getTimeFormatText reads the current date and the given date from one Calendar and picks a format
 * by comparing their year and day of year.
 */
package com.velrevex.app.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {

    private static final long minute = 60 * 1000;

    private static final long hour = minute * 60;

    private static final long day = hour * 24;

    private static final long month = day * 31;

    private static final long year = month * 12;

    public synchronized static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }

        // The current day and year must be read before setTime replaces the calendar's time with
        // the given date.
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        int nowYear = calendar.get(Calendar.YEAR);
        calendar.setTime(date);

        int messageYear = calendar.get(Calendar.YEAR);
        int messageDay = calendar.get(Calendar.DAY_OF_YEAR);

        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        String time = "";

        // An unset (epoch) date shows nothing
        if (messageYear == 1970) {
            return "";
        }

        // HH:mm
        if (hour < 10) {
            time = "0" + hour + ":";
        } else {
            time = hour + ":";
        }

        if (minute < 10) {
            time += "0" + minute;
        } else {
            time += minute;
        }

        // Today: time only; yesterday: prefixed; same year: month and day; otherwise full date
        if (today == messageDay && nowYear == messageYear) {
            return time;
        } else if (today - messageDay == 1 && nowYear == messageYear) {
            time = "\u6628\u5929 " + time;
        } else if (today - messageDay > 1 && nowYear == messageYear) {
            time = month + "\u6708" + day + "\u65e5 " + time;
        } else {
            time = messageYear + "\u5e74" + month + "\u6708" + day + "\u65e5 " + time;
        }
        return time;
    }

    /**
     * Builds counts of days, hours, minutes and seconds, each followed by its escaped unit label,
     * and exactly 60 stays in seconds. For 3725 the result has 1 hour, 2 minutes and 5 seconds.
     * For 86400 every remainder is zero, so only 1 day is shown.
     */
    public static String formatSeconds(long second) {
        String result = second + "\u79d2";

        if (second > 60) {
            long second1 = second % 60;
            long minute = second / 60;
            result = minute + "\u5206" + second1 + "\u79d2";
            if (minute > 60) {
                long minute1 = minute % 60;
                long hour = minute / 60;
                result = hour + "\u5c0f\u65f6" + minute1 + "\u5206" + second1 + "\u79d2";

                long hour1 = hour % 24;
                if (hour1 == 0 && minute1 == 0 && second1 == 0) {
                    result = hour / 24 + "\u5929";
                } else {
                    if (hour >= 24) {
                        result = hour / 24 + "\u5929" + hour1 + "\u5c0f\u65f6" + minute1 + "\u5206" + second1 + "\u79d2";
                    }
                }
            }
        }
        return result;
    }

    public static int formatDay(long timestamp) {
        // Integer division truncates, e.g. 90,000,000 ms gives 1.
        int subDay = (int) (timestamp / day);
        return subDay;
    }

    /**
     * Returns the timestamp of 00:00 of the given day in the default time zone.
     */
    public static long getZeroClockTimestamp(long timestamp) {
        TimeZone timeZone = TimeZone.getDefault();
        // Uses the raw offset, so daylight saving is ignored. With offset 3,600,000 and timestamp
        // 100,000,000 the remainder is 17,200,000, giving 82,800,000.
        return timestamp - ((timestamp + timeZone.getRawOffset()) % day);
    }
}
