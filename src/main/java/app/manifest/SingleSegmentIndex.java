package app.manifest;

/**
 * Index over exactly one segment covering the whole period. Every lookup yields that segment or 0.
 */
final class SingleSegmentIndex implements n5.b_2 {
    private final SegmentLocation segment;

    public SingleSegmentIndex(SegmentLocation segment) {
        this.segment = segment;
    }

    @Override
    public SegmentLocation b(int index) {
        // The index is ignored, so any value returns the single segment.
        return segment;
    }

    @Override
    public int f() {
        return 0;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public int g(long timeUs) {
        return 0;
    }

    @Override
    public long c(int index) {
        return 0;
    }

    @Override
    public int d(long timeUs, long periodDurationUs) {
        return 0;
    }

    @Override
    public long a(int i, long l) {
        return l;
    }
}
