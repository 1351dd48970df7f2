/*
 * Derives AC-4 frame sizes from fixed header bytes and builds a TrackFormat from header bits.
 * parseAc4Format resets one static BitReader on each call and reads the channel mode, rate and
 * bitrate indexes from bit 60 on.
 */
package app.media.parser;

import format.TrackFormat;

import java.nio.ByteBuffer;

public final class Ac4Util {
    private static final int[] channelCounts = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    private static final int[] sampleRates = {};
    private static final int[] bitrates = {};
    private static final BitReader bitReader = new BitReader();

    public static int getAc4FrameSize(byte[] header) {
        // Joins bit 1 of byte 5, byte 6 and the top nibble of byte 7 into one value, then adds
        // one; e.g. bytes 0, 0x01, 0x20 give 18 + 1 = 19.
        return (((header[7] & 0xf0) >> 4) | ((header[6] & 255) << 4) | ((header[5] & 2) << 12)) + 1;
    }

    public static int getAc4SyncFrameSize(ByteBuffer buffer) {
        // Seven bits, with bit 0 of byte 4 above the upper six bits of byte 5, plus one, times 32;
        // bytes 1 and 0x04 give 66 times 32 = 2112.
        return ((((buffer.get(buffer.position() + 4) & 1) << 6) | ((buffer.get(buffer.position() + 5) & 0xfc) >> 2)) + 1) * 32;
    }

    public static int getAc4SyncFrameSizeFromBytes(byte[] header) {
        return ((((header[4] & 1) << 6) | ((header[5] & 0xfc) >> 2)) + 1) * 32;
    }

    public static TrackFormat parseAc4Format(byte[] headerBytes, String trackId, long durationUs, String drmInitData) {
        BitReader data = bitReader;
        data.reset(headerBytes);
        data.skipBits(60);
        int channelModeIndex = data.readBits(6);
        int channelCount = channelCounts[channelModeIndex];
        int rateIndex = data.readBits(4);
        int sampleRate = sampleRates[rateIndex];
        int bitrateIndex = data.readBits(5);
        // An index past the table yields -1; otherwise the entry is multiplied by 1000 and halved.
        int bitrate = bitrateIndex >= bitrates.length ? -1 : (bitrates[bitrateIndex] * 1000) / 2;
        data.skipBits(10);
        // A nonzero two-bit field adds one channel.
        return TrackFormat.createAudioFormat(trackId, "", bitrate, -1, durationUs, channelCount + (data.readBits(2) > 0 ? 1 : 0), sampleRate, null, drmInitData);
    }
}
