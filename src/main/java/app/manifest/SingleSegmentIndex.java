/*
 * Index for a representation made of a single segment: every lookup returns segment number 0 at
 * time 0, and that segment spans the whole period.
 */
package app.manifest;

final class SingleSegmentIndex implements SegmentIndex {
    private final SegmentLocation segment;

    public SingleSegmentIndex(SegmentLocation segment) {
        this.segment = segment;
    }

    @Override
    public SegmentLocation getSegmentUrl(int index) {
        // The index is ignored, so any number returns the same single location.
        return segment;
    }

    @Override
    public int getFirstSegmentNum() {
        return 0;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public int getLastSegmentNum(long periodDurationUs) {
        return 0;
    }

    @Override
    public long getTimeUs(int segmentNum) {
        return 0;
    }

    @Override
    public int getSegmentNum(long timeUs, long periodDurationUs) {
        return 0;
    }

    @Override
    public long getDurationUs(int segmentNum, long periodDurationUs) {
        // The one segment covers the period, so its duration is whatever period duration the
        // caller passes in.
        return periodDurationUs;
    }
}
