package com.cyvofen.liveclass.utils;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date comparisons and duration text. Day differences count calendar days in the device time
 * zone, from the first time to the second: diff(today, tomorrow) is 1.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** Year, month (1 to 12) and day of month. */
    public static class DateParts {
        public final int year;
        public final int month;
        public final int day;

        DateParts(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    /**
     * time is converted to milliseconds with unit first, so values in any unit can be passed as
     * they are.
     */
    public static DateParts getDateParts(long time, TimeUnit unit) {
        int[] parts = CommonUtil.getDateParts(unit.toMillis(time));
        return new DateParts(parts[0], parts[1], parts[2]);
    }

    /**
     * Same count as dayDiff, only widened to long.
     */
    public static long diff(long fromMillis, long toMillis) {
        return CommonUtil.daysBetween(fromMillis, toMillis);
    }

    public static int dayDiff(long fromMillis, long toMillis) {
        return CommonUtil.daysBetween(fromMillis, toMillis);
    }

    public static int compareDays(long fromMillis, long toMillis) {
        return CommonUtil.daysBetween(fromMillis, toMillis);
    }

    /**
     * Same day as seen in each calendar's own time zone.
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        // Each calendar's own fields are read, so one instant held in two zones can count as
        // different days.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Same Monday-to-Sunday week, also across a new year.
     */
    public static boolean isSameWeek(Calendar first, Calendar second) {
        return weekStart(first) == weekStart(second);
    }

    private static long weekStart(Calendar calendar) {
        // Cloned so the caller's calendar is left unchanged.
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday; (d + 5) % 7 gives Monday 0 and
        // Sunday 6, e.g. Wednesday 4 gives 2.
        int daysSinceMonday = (start.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Stepping back whole days ignores the calendar's first-day-of-week setting and crosses
        // month and year ends.
        start.add(Calendar.DAY_OF_MONTH, -daysSinceMonday);
        return start.getTimeInMillis();
    }

    /**
     * Player time text: "mm:ss", or "h:mm:ss" from one hour on; negative values show as "00:00".
     */
    public static String formatDuration(long duration, TimeUnit unit) {
        // Fractions of a second are dropped, e.g. 1999 ms shows as "00:01".
        long totalSeconds = Math.max(0, unit.toSeconds(duration));
        long hours = totalSeconds / 3600;
        // e.g. 3725 seconds gives hours 1, minutes 2, seconds 5, shown as "1:02:05".
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
