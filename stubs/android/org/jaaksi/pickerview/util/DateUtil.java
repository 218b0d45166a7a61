// Stand-in for the jaaksi picker view's DateUtil (org.jaaksi.pickerview, not served here).
package org.jaaksi.pickerview.util;

import java.util.Calendar;

public final class DateUtil {

    private DateUtil() {
    }

    /** Whole calendar days from the day of {@code to} to the day of {@code time}, in local time. */
    public static int getDayOffset(long time, long to) {
        return (int) Math.round((startOfDay(time) - startOfDay(to)) / 86400000.0);
    }

    static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
