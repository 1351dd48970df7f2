/*
 * Keeps returned byte arrays for reuse, capped at sizeLimit total bytes. Two lists hold the same
 * arrays: one in return order for eviction, and one sorted by length for lookup. Every method
 * synchronizes on the pool.
 */
package com.cyvofen.liveclass.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool {
  protected static final Comparator<byte[]> SIZE_COMPARATOR = (lhs, rhs) -> compareBySize(lhs, rhs);
  private final List<byte[]> recentBuffers = new LinkedList<>();
  private final List<byte[]> sizeSortedBuffers = new ArrayList<>(64);
  private int currentSize = 0;
  private final int sizeLimit;

  private static int compareBySize(byte[] lhs, byte[] rhs) {
    return lhs.length - rhs.length;
  }

  public ByteArrayPool(int sizeLimit) {
    this.sizeLimit = sizeLimit;
  }

  /**
   * Evicts the earliest-returned arrays first until the pooled total fits the limit again.
   */
  private synchronized void trimToSize() {
    while (currentSize > sizeLimit) {
      byte[] buf = recentBuffers.remove(0);
      sizeSortedBuffers.remove(buf);
      currentSize -= buf.length;
    }
  }

  /**
   * Scans in ascending length, so it hands out the smallest pooled array at least len long, which
   * may be longer: with 100 and 300 pooled, getBuffer(200) returns the 300-byte array.
   */
  public synchronized byte[] getBuffer(int len) {
    for (int i = 0; i < sizeSortedBuffers.size(); ++i) {
      byte[] e = sizeSortedBuffers.get(i);
      if (e.length >= len) {
        currentSize -= e.length;
        sizeSortedBuffers.remove(i);
        recentBuffers.remove(e);
        return e;
      }
    }

    return new byte[len];
  }

  public synchronized void returnBuffer(byte[] buf) {
    if (buf == null || buf.length > sizeLimit)
      return;

    recentBuffers.add(buf);
    int pos = Collections.binarySearch(sizeSortedBuffers, buf, SIZE_COMPARATOR);
    // binarySearch returns -(insertion point)-1 when no equal length exists, so this recovers the
    // slot that keeps the list sorted.
    if (pos < 0)
      pos = -pos - 1;

    sizeSortedBuffers.add(pos, buf);

    currentSize += buf.length;

    trimToSize();
  }
}
