package app.media.parser;

import java.util.Arrays;

/**
 * Binary searches over sorted arrays.
 */
public final class SearchUtil {
  private SearchUtil() {
  }

  /**
   * Returns the index of the largest element below value (or equal to it when inclusive). With
   * equal elements the first of them counts. When no element qualifies the result is -1, or 0
   * when stayInBounds.
   */
  public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
    int index = Arrays.binarySearch(array, value);
    if (index < 0) {
      // When the value is absent, binarySearch returns -(insertion point) - 1, and this gives the
      // index just before the insertion point. For 5 in {2, 4, 7}, -3 becomes 1.
      index = -(index + 2);
    } else {
      while (index > 0 && array[index - 1] == value) {
        index--;
      }
      if (!inclusive) {
        index--;
      }
    }
    return stayInBounds ? Math.max(0, index) : index;
  }
}
