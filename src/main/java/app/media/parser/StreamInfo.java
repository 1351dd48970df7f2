/*
 * Decodes a fixed run of bit fields from stream metadata into block, frame, rate, channel,
 * bit-depth and sample-count values, and derives a bitrate and a duration from them.
 */
package app.media.parser;

public final class StreamInfo {
  public final int bitsPerSample;
  public final int channelCount;
  public final int maxBlockSize;
  public final int maxFrameSize;
  public final int minBlockSize;
  public final int minFrameSize;
  public final int sampleRate;
  public final long totalSamples;

  public StreamInfo(byte[] streamMetadata, int metadataOffset) {
    BitReader scratch = new BitReader(streamMetadata);
    // The offset is given in bytes, but BitReader positions count bits.
    scratch.setPosition(metadataOffset * 8);
    this.minBlockSize = scratch.readBits(16);
    this.maxBlockSize = scratch.readBits(16);
    this.minFrameSize = scratch.readBits(24);
    this.maxFrameSize = scratch.readBits(24);
    this.sampleRate = scratch.readBits(20);
    // Channel count and bits per sample are stored minus one, so a stored 1 reads as 2.
    this.channelCount = scratch.readBits(3) + 1;
    this.bitsPerSample = scratch.readBits(5) + 1;
    this.totalSamples = scratch.readBitsToLong(36);
  }

  public int getBitrate() {
      return this.bitsPerSample * this.sampleRate;
  }

  public long getDurationUs() {
      // E.g. 441000 samples at 44100 Hz give 10,000,000 microseconds.
      return (this.totalSamples * 1000000) / this.sampleRate;
  }

}
