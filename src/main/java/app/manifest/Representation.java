/*
 * Describes one representation's bitrate, timing and base URL, with a timeline of segments. The
 * duration of each segment, in microseconds, is derived from the start times of consecutive
 * segments.
 */
package app.manifest;

import java.util.Collections;
import java.util.List;

/**
 * A representation with its base URL, timing and segment list.
 */
public class Representation {

    public final long bitrate;
    public final long durationUs;
    public final long startTimeUs;
    public final boolean live;
    public final long startNumber;
    public final long endNumber;
    public final SegmentBase segmentBase;
    public final String baseUrl;

    /**
     * The list is kept as passed, without a copy. A null list is replaced by an empty one, so
     * getSegmentCount returns 0.
     */
    private final List<TimelineSegment> segments;

    public Representation(long bitrate, long durationUs, long startTimeUs, boolean live,
                          long startNumber, long endNumber, SegmentBase segmentBase,
                          String baseUrl, List<TimelineSegment> segments) {
        this.bitrate = bitrate;
        this.durationUs = durationUs;
        this.startTimeUs = startTimeUs;
        this.live = live;
        this.startNumber = startNumber;
        this.endNumber = endNumber;
        this.segmentBase = segmentBase;
        this.baseUrl = baseUrl;
        this.segments = segments == null ? Collections.<TimelineSegment>emptyList() : segments;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    /**
     * index must lie in the range from 0 to getSegmentCount() - 1, otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public final TimelineSegment getSegment(int index) {
        return segments.get(index);
    }

    public final int getSegmentCount() {
        return segments.size();
    }

    /**
     * Example: with segments starting at 0 and 4000000 and durationUs of 10000000, index 0 gives
     * 4000000 and index 1, the last, gives 6000000. If durationUs is -1, the last segment gives
     * -1.
     */
    public final long getSegmentDurationUs(int index) {
        // The last segment lasts until the end of the representation, if that is known.
        return index == segments.size() - 1
                ? (durationUs == -1 ? -1 : durationUs - segments.get(index).startTimeUs)
                : segments.get(index + 1).startTimeUs - segments.get(index).startTimeUs;
    }
}
