/*
 * Reads channel count, sample rate, frame size and samples per frame from AC-3 and E-AC-3 headers,
 * either byte by byte through ByteReader or bit by bit through BitReader. Lookup tables turn coded
 * fields into counts and rates. Each parse method wraps its result in a TrackFormat carrying the
 * given track id, duration and DRM data. The frame-size and sample-count helpers read fixed byte
 * offsets of a header without consuming input.
 */
package app.media.parser;

import format.TrackFormat;

import java.nio.ByteBuffer;

public final class Ac3Util {
    /**
     * Indexed by the 3-bit channel mode; a separate flag bit adds one more channel.
     */
    private static final int[] channelCounts = {2, 1, 2, 3, 3, 4, 4, 5};
    private static final int[] eac3SampleRates = {24000, 22050, 16000};
    private static final int[] numBlocksTable = {1, 2, 3, 6};
    private static final int[] sampleRates = {};
    private static final int[] frameSizes44100 = {};
    private static final int[] frameSizes = {};

    public static final int getSamplesPerFrame() {
        return 1536;
    }

    private static int getFrameSize(int sampleRateCode, int frameSizeCode) {
        int sampleRate = sampleRates[sampleRateCode];
        // At 44100 Hz an odd size code adds one to the table entry before doubling, so code 9 uses
        // entry 4 plus 1. At 32000 Hz the entry is multiplied by 6, otherwise by 4.
        return sampleRate == 44100 ? (frameSizes44100[frameSizeCode / 2] + (frameSizeCode % 2)) * 2 : sampleRate == 32000 ? frameSizes[frameSizeCode / 2] * 6 : frameSizes[frameSizeCode / 2] * 4;
    }

    public static TrackFormat parseAc3Format(ByteReader data, String trackId, long durationUs, String drmInitData) {
        int fscod = (data.readUnsignedByte() & 0xc0) >> 6;
        int sampleRate = sampleRates[fscod];
        int nextByte = data.readUnsignedByte();
        // Bits 5..3 select the mode and bit 2 adds a channel; e.g. 0x3C gives mode 7, five
        // channels, and the extra bit makes six.
        int channelCount = channelCounts[(nextByte & 0x38) >> 3];
        if ((nextByte & 4) != 0) {
            channelCount++;
        }
        return TrackFormat.createAudioFormat(trackId, "audio/ac3", -1, -1, durationUs, channelCount, sampleRate, null, drmInitData);
    }

    public static TrackFormat parseAc3SyncFormat(BitReader data, String trackId, long durationUs, String drmInitData) {
        data.skipBits(32);
        int fscod = data.readBits(2);
        data.skipBits(14);
        int acmod = data.readBits(3);
        // Optional 2-bit fields follow the mode: one for odd modes other than 1, one when bit 4 of
        // the mode is set, and one for mode 2. They must be skipped to reach the extra-channel
        // bit; mode 7, for example, skips two fields.
        if ((acmod & 1) != 0 && acmod != 1) {
            data.skipBits(2);
        }
        if ((acmod & 4) != 0) {
            data.skipBits(2);
        }
        if (acmod == 2) {
            data.skipBits(2);
        }
        int channelCount = channelCounts[acmod] + (data.readBit() ? 1 : 0);
        return TrackFormat.createAudioFormat(trackId, "audio/ac3", -1, -1, durationUs, channelCount, sampleRates[fscod], null, drmInitData);
    }

    public static int getAc3FrameSizeFromHeader(byte[] headerBytes) {
        // Byte 4 carries the rate code in its top two bits and the size code in its low six.
        return getFrameSize((headerBytes[4] & 0xc0) >> 6, headerBytes[4] & 63);
    }

    public static TrackFormat parseEac3Format(ByteReader data, String trackId, long durationUs, String drmInitData) {
        data.skipBytes(2);
        int fscod = (data.readUnsignedByte() & 0xc0) >> 6;
        int sampleRate = sampleRates[fscod];
        int nextByte = data.readUnsignedByte();
        // Here the mode sits in bits 3..1 and bit 0 adds a channel.
        int channelCount = channelCounts[(nextByte & 14) >> 1];
        if ((nextByte & 1) != 0) {
            channelCount++;
        }
        return TrackFormat.createAudioFormat(trackId, "audio/eac3", -1, -1, durationUs, channelCount, sampleRate, null, drmInitData);
    }

    public static int getEac3SampleCount(ByteBuffer buffer) {
        // Reads with absolute get, so the buffer position is unchanged. Rate code 3 means six
        // blocks; otherwise bits 5..4 index the block table. E.g. byte 0x20 gives 3 blocks, which
        // is 768 samples.
        return (buffer.get(buffer.position() + 4) & 192) >> 6 != 3 ? numBlocksTable[(buffer.get(buffer.position() + 4) & 48) >> 4] * 256 : 6 * 256;
    }

    public static int getEac3SampleCountFromBytes(byte[] header) {
        return (header[4] & 192) >> 6 != 3 ? numBlocksTable[(header[4] & 48) >> 4] * 256 : 6 * 256;
    }

    public static int getEac3FrameSize(byte[] header) {
        // An 11-bit word count is taken from the low three bits of byte 2 and all of byte 3, plus
        // one, then doubled to bytes; 0x01 and 0xFF give 512 words, 1024 bytes.
        return ((((header[2] & 7) << 8) + (header[3] & 255)) + 1) * 2;
    }

    public static TrackFormat parseEac3SyncFormat(BitReader data, String trackId, long durationUs, String drmInitData) {
        data.skipBits(32);
        int fscod = data.readBits(2);
        int sampleRate;
        // Rate code 3 sends the next two bits to the reduced-rate table; other codes skip those
        // two bits.
        if (fscod == 3) {
            sampleRate = eac3SampleRates[data.readBits(2)];
        } else {
            data.skipBits(2);
            sampleRate = sampleRates[fscod];
        }
        int acmod = data.readBits(3);
        int channelCount = channelCounts[acmod] + (data.readBit() ? 1 : 0);
        return TrackFormat.createAudioFormat(trackId, "audio/eac3", -1, -1, durationUs, channelCount, sampleRate, null, drmInitData);
    }
}
