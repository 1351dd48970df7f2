/*
 * Hands out and takes back byte arrays through one shared ByteArrayPool, which the nested holder
 * class creates on first use.
 */
package com.cyvofen.liveclass.utils;

class ByteArrays {
    public static byte[] acquireBuffer(int size) {
        return PoolHolder.POOL.getBuffer(size);
    }

    public static void releaseBuffer(byte[] buffer) {
        PoolHolder.POOL.returnBuffer(buffer);
    }

    private static class PoolHolder {
        private static final ByteArrayPool POOL = new ByteArrayPool(80 * 1024);
    }
}
