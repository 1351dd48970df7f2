package app.manifest;

/**
 * Finds the segments of a representation by number and by time. Times are in microseconds.
 */
interface SegmentIndex {

    int getFirstSegmentNum();

    /**
     * Takes the period's duration in microseconds, for indexes whose segment count depends on it.
     */
    int getLastSegmentNum(long periodDurationUs);

    int getSegmentNum(long timeUs, long periodDurationUs);

    long getTimeUs(int segmentNum);

    long getDurationUs(int segmentNum, long periodDurationUs);

    SegmentLocation getSegmentUrl(int segmentNum);

    /**
     * Whether the segments are listed one by one rather than made from a template.
     */
    boolean isExplicit();
}
