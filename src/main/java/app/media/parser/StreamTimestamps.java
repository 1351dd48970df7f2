package app.media.parser;

public final class StreamTimestamps {
  public static long readStartTimeUs(StreamInfo streamInfo, ByteReader frame) {
      frame.skipBytes(4);
      long sampleNumber = frame.readEncodedLong();
      // with a fixed block size the stored number counts blocks, not samples
      long frameNumber = streamInfo.minBlockSize == streamInfo.maxBlockSize ? streamInfo.minBlockSize * sampleNumber : sampleNumber;
      return (frameNumber * 1000000) / streamInfo.sampleRate;
  }

}
