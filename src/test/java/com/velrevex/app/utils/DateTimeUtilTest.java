/*
 * Checks three DateTimeUtil helpers: how a count of seconds is spelled out in units, the year
 * prefix on a date from an earlier year, and local-midnight arithmetic under a fixed time zone
 * that is restored afterwards.
 */
package com.velrevex.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class DateTimeUtilTest {

    @Test
    public void formatSecondsSpellsOutTheLargestUnits() {
        assertEquals("59秒", DateTimeUtil.formatSeconds(59));
        // 65 seconds is 60 + 5, so 1 minute and 5 seconds; 3725 is 3600 + 120 + 5, so 1 hour, 2
        // minutes and 5 seconds.
        assertEquals("1分5秒", DateTimeUtil.formatSeconds(65));
        assertEquals("1小时2分5秒", DateTimeUtil.formatSeconds(3725));
        // whole days show only the day count; otherwise days lead the full spelling
        assertEquals("1天", DateTimeUtil.formatSeconds(86400));
        assertEquals("1天1小时1分1秒", DateTimeUtil.formatSeconds(90061));
        // 86705 is 86400 + 300 + 5, so an hour count of zero is still written out between the days
        // and the minutes.
        assertEquals("1天0小时5分5秒", DateTimeUtil.formatSeconds(86705));
    }

    @Test
    public void aMessageFromThisDayLastYearShowsItsDate() {
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Goes to the same day of the year one year back, so the date always lies in the previous
        // calendar year and the text must start with that year.
        lastYear.set(Calendar.DAY_OF_YEAR, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        assertTrue(DateTimeUtil.getTimeFormatText(lastYear.getTime()).startsWith(lastYear.get(Calendar.YEAR) + "年"));
    }

    @Test
    public void zeroClockIsLocalMidnight() {
        TimeZone saved = TimeZone.getDefault();
        // Pins the default zone so the result does not depend on the machine's zone; the finally
        // block restores the saved zone for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            // 90,000,000 ms is 09:00 on day two at UTC+8; its local midnight is 57,600,000 ms
            assertEquals(57_600_000L, DateTimeUtil.getZeroClockTimestamp(90_000_000L));
            assertEquals(1, DateTimeUtil.formatDay(90_000_000L));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
