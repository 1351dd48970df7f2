package app.manifest;

/**
 * One entry of a representation's segment timeline.
 */
public class TimelineSegment {

    /**
     * Start of the segment in microseconds from the start of the representation.
     */
    public final long startTimeUs;

    /**
     * The start time is kept as given and is not checked against the other entries.
     */
    public TimelineSegment(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }
}
