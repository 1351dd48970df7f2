package com.cyvofen.liveclass.utils;

import java.text.Format;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Caches one format per pattern, time zone and locale; ConcurrentHashMap allows lookups from many
 * threads without locking.
 */
abstract class FormatCache<F extends Format> {

    private final ConcurrentMap<CacheKey, F> formatCache = new ConcurrentHashMap<>(7);

    private final ConcurrentMap<CacheKey, String> stringCache = new ConcurrentHashMap<>(7);

    /**
     * Create a format instance using the specified pattern, time zone and locale.
     *
     * @param pattern the format pattern
     * @param timeZone the time zone, not null
     * @param locale the locale, not null
     * @return a pattern based date time formatter
     */
    protected abstract F createFormat(String pattern, TimeZone timeZone, Locale locale);

    public F getFormat(String pattern, TimeZone timeZone, Locale locale) {
        if (pattern == null) {
            throw new NullPointerException("pattern must not be null");
        }
        // Null zone and locale mean the defaults at call time, so later default changes yield new
        // cache entries.
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        CacheKey key = new CacheKey(pattern, timeZone, locale);
        F format = formatCache.get(key);
        if (format == null) {
            format = createFormat(pattern, timeZone, locale);
            // putIfAbsent ensures all threads end up using the single stored instance even if
            // several built one concurrently.
            F previousValue= formatCache.putIfAbsent(key, format);
            if (previousValue != null) {
                // another thread beat us to it
                format = previousValue;
            }
        }
        return format;
    }

    private static class CacheKey {
        private int hash;
        private final Object[] values;

        CacheKey(Object... values) {
            this.values = values;
        }

        @Override
        public boolean equals(Object rhs) {
            return this == rhs || rhs instanceof CacheKey && Arrays.equals(values, ((CacheKey) rhs).values);
        }

        @Override
        public int hashCode() {
            // Caches the hash; a set that truly hashes to 0 is recomputed each time, which is
            // harmless.
            int h = hash;
            if (h == 0) {
                h = 0;
                for (Object o : values) {
                    if (o != null) {
                        h = h * 7 + o.hashCode();
                    }
                }
                hash = h;
            }
            return h;
        }
    }
}
