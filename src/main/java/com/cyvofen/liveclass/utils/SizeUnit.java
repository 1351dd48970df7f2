package com.cyvofen.liveclass.utils;

/**
 * Binary size units, e.g. SizeUnit.MB.toByte(3) is 3 * 1024 * 1024.
 */
public enum SizeUnit {
    B(1L),
    KB(1024L),
    MB(1024L * 1024),
    GB(1024L * 1024 * 1024);

    private final long bytes;

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }

    public long toByte(long size) {
        // Overflow is not checked: GB.toByte wraps for any size above 8,589,934,591.
        return size * bytes;
    }
}
