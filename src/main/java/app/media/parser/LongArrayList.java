/*
 * Growable list of primitive longs that avoids boxing; add grows the backing array, while get and
 * toArray see only the first size slots.
 */
package app.media.parser;

import java.util.Arrays;

public final class LongArrayList {
  private long[] elements;
  private int size;

  public LongArrayList() {
    this(32);
  }

  public LongArrayList(int initialCapacity) {
    this.elements = new long[initialCapacity];
  }

  public void add(long value) {
    if (size == elements.length) {
      // A full array doubles in capacity, so 32 becomes 64.
      elements = Arrays.copyOf(elements, size * 2);
    }
    elements[size++] = value;
  }

  public long get(int index) {
    if (index < 0 || index >= size) {
      // Bounds follow size, not capacity.
      throw new IndexOutOfBoundsException("Invalid size " + index + ", size is " + size);
    }
    return elements[index];
  }

  public int size() {
    return size;
  }

  public long[] toArray() {
    return Arrays.copyOf(elements, size);
  }
}
