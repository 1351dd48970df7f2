package subtitle;

/**
 * The timing of a subtitle track that decoded subtitles are placed by.
 */
public final class SubtitleFormat {

    /**
     * Offset added to the times of the subtitle samples, in microseconds. Long.MAX_VALUE means the
     * samples carry absolute times.
     */
    public final long subsampleOffsetUs;

    /**
     * Long.MAX_VALUE is a sentinel; adding it to a sample time would overflow, so check for it
     * first.
     */
    public SubtitleFormat(long subsampleOffsetUs) {
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
