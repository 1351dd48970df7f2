package com.cyvofen.liveclass.utils;

/**
 * Text helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Whole file as UTF-8 text, or null when it is missing or cannot be read.
     */
    public static String readFileUtf8(String path) {
        // Same result as CommonUtil.readFileUtf8 for the same path.
        return CommonUtil.readFileUtf8(path);
    }
}
