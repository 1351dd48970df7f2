package seek;

/**
 * Maps a time in a stream to the byte position to read from.
 */
public interface SeekMap {
    /**
     * Whether a time can be mapped to a byte position at all.
     */
    boolean isSeekable();

    /**
     * Returns the byte position for the given time in microseconds.
     */
    long getPosition(long timeUs);
}
