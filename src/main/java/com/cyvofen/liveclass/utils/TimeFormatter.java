package com.cyvofen.liveclass.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds with a fixed pattern; safe to share between threads.
 */
public final class TimeFormatter {

    private final ThreadLocal<SimpleDateFormat> format;

    private TimeFormatter(final String pattern) {
        // Each thread gets its own SimpleDateFormat because one instance must not be shared.
        // Locale.US keeps the digits ASCII.
        format = new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                return new SimpleDateFormat(pattern, Locale.US);
            }
        };
    }

    /**
     * A formatter for a SimpleDateFormat pattern, e.g. "yyyy-MM-dd_HH_mm_ss".
     */
    public static TimeFormatter forPattern(String pattern) {
        return new TimeFormatter(pattern);
    }

    public String format(long timeMillis) {
        // Formats in the device's default time zone.
        return format.get().format(new Date(timeMillis));
    }
}
