/*
 * Reads a table of time and byte-position pairs from a frame and exposes it as a SeekMap. The map
 * turns a requested time into a stream position offset by the first frame's position.
 */
package app.media.parser;

import seek.SeekMap;

public final class VbriSeekTable {
    private final long[] positions;
    private final long[] timesUs;

    public static VbriSeekTable parse(ByteReader frame) {
        frame.skipBytes(1);
        // every seek point takes 18 bytes
        int numEntries = frame.readUnsignedInt24() / 18;
        long[] timesUs = new long[numEntries];
        long[] positions = new long[numEntries];
        for (int i = 0; i < numEntries; i++) {
            timesUs[i] = frame.readLong();
            positions[i] = frame.readLong();
            // Each entry holds two 8-byte values followed by two skipped bytes.
            frame.skipBytes(2);
        }
        return new VbriSeekTable(timesUs, positions);
    }

    private VbriSeekTable(long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
    }

    public SeekMap createSeekMap(final long firstFramePosition, final long durationUs) {
        return new SeekMap() {
            @Override
            public boolean isSeekable() {
                return true;
            }

            @Override
            public long getPosition(long timeUs) {
                // The index comes from SearchUtil.binarySearchFloor over timesUs. The stored
                // relative position is then added to firstFramePosition, so 100 plus 5000 gives
                // 5100.
                int index = SearchUtil.binarySearchFloor(VbriSeekTable.this.timesUs, timeUs, true, true);
                return firstFramePosition + VbriSeekTable.this.positions[index];
            }
        };
    }
}
