package subtitle;

import java.nio.ByteBuffer;

/**
 * Holds the encoded bytes of one subtitle sample and its presentation time.
 */
final class SubtitleInputBuffer {

    /**
     * The sample bytes; size of them are valid, from the start of the array.
     */
    ByteBuffer data;
    int size;

    /**
     * Presentation time in microseconds.
     */
    long timeUs;

    /**
     * A heap buffer of the given capacity. size starts at 0, so no bytes count as valid yet.
     */
    SubtitleInputBuffer(int initialCapacity) {
        this.data = ByteBuffer.allocate(initialCapacity);
    }
}
