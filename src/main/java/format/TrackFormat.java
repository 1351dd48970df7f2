package format;

import java.util.Collections;
import java.util.List;

/**
 * The format of one track that a parser found in a stream. Values that a stream does not give are
 * -1.
 */
public final class TrackFormat {
    public final String id;
    public final String mimeType;
    public final int bitrate;
    public final int maxInputSize;
    public final long durationUs;
    public final int channelCount;
    public final int sampleRate;
    public final List<byte[]> initializationData;
    public final String drmInitData;

    /**
     * Private, so instances come only through the factory. The list and arrays are stored as
     * passed, so later changes by the caller show through.
     */
    private TrackFormat(String id, String mimeType, int bitrate, int maxInputSize, long durationUs,
                        int channelCount, int sampleRate, List<byte[]> initializationData, String drmInitData) {
        this.id = id;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.durationUs = durationUs;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        // Null becomes an empty list, so readers need no null check.
        this.initializationData = initializationData == null
                ? Collections.<byte[]>emptyList() : initializationData;
        this.drmInitData = drmInitData;
    }

    /**
     * Audio factory: every argument is stored as given. Pass -1 for values the stream lacks, and
     * null for no initialization data.
     */
    public static TrackFormat createAudioFormat(String id, String mimeType, int bitrate, int maxInputSize,
                                                long durationUs, int channelCount, int sampleRate,
                                                List<byte[]> initializationData, String drmInitData) {
        return new TrackFormat(id, mimeType, bitrate, maxInputSize, durationUs, channelCount, sampleRate,
                initializationData, drmInitData);
    }
}
