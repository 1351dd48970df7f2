package app.media.parser;

/**
 * Reads big-endian values from a byte array, advancing a byte position.
 */
public final class ByteReader {
  private final byte[] data;
  private int position;

  public ByteReader(byte[] data) {
    this.data = data;
  }

  public void skipBytes(int count) {
    Checks.checkArgument(count >= 0 && position + count <= data.length);
    position += count;
  }

  public int readUnsignedByte() {
    Checks.checkArgument(position < data.length);
    return data[position++] & 0xFF;
  }

  public int readUnsignedInt24() {
    // Java evaluates operands left to right, so the first byte read is the high one: 0x01 0x02
    // 0x03 gives 0x010203.
    return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
  }

  public long readLong() {
    long value = 0;
    for (int i = 0; i < 8; i++) {
      // Eight bytes, high byte first. All 64 bits are kept, so a top bit of 1 gives a negative
      // long.
      value = (value << 8) | readUnsignedByte();
    }
    return value;
  }

  /**
   * Reads a number in the UTF-8 style coding that FLAC frame headers use: the count of leading one
   * bits in the first byte gives the length, and each further byte adds six bits.
   */
  public long readEncodedLong() {
    int first = readUnsignedByte();
    int length = 0;
    for (int bit = 7; bit >= 0 && (first & (1 << bit)) != 0; bit--) {
      length++;
    }
    // 0xxxxxxx is a one-byte value; a lone continuation byte (10xxxxxx) or more than seven
    // bytes is not a valid start.
    Checks.checkArgument(length != 1 && length <= 7);
    if (length == 0) {
      return first;
    }
    // Keeps the value bits of the first byte. For length 3, 0x7F >> 3 = 0x0F keeps the four x bits
    // of 1110xxxx.
    long value = first & (0x7F >> length);
    for (int i = 1; i < length; i++) {
      int next = readUnsignedByte();
      // Every further byte must have the form 10xxxxxx, or the number is rejected.
      Checks.checkArgument((next & 0xC0) == 0x80);
      value = (value << 6) | (next & 0x3F);
    }
    return value;
  }
}
