package app.media.parser;

/**
 * Reads big-endian bit fields from a byte array, most significant bit first. The position is a
 * bit offset from the start of the array.
 */
public final class BitReader {
  private byte[] data;
  private int bitPosition;

  public BitReader() {
    // Starts with an empty array, so every read throws until reset() supplies data.
    this(new byte[0]);
  }

  public BitReader(byte[] data) {
    reset(data);
  }

  /**
   * Starts reading the given array from its first bit.
   */
  public void reset(byte[] data) {
    this.data = data;
    this.bitPosition = 0;
  }

  public void setPosition(int bitPosition) {
    // The position may equal the array's end, just after the last bit, but may not go past it.
    Checks.checkArgument(bitPosition >= 0 && bitPosition <= data.length * 8);
    this.bitPosition = bitPosition;
  }

  public void skipBits(int numBits) {
    setPosition(bitPosition + numBits);
  }

  public boolean readBit() {
    return readBits(1) == 1;
  }

  /**
   * Reads up to 32 bits as an unsigned value; 32 bits come back as the int of the same bits.
   */
  public int readBits(int numBits) {
    Checks.checkArgument(numBits >= 0 && numBits <= 32);
    return (int) readBitsToLong(numBits);
  }

  /**
   * Reads up to 64 bits, for fields wider than an int such as FLAC's 36-bit sample count.
   */
  public long readBitsToLong(int numBits) {
    Checks.checkArgument(numBits >= 0 && numBits <= 64);
    // Checked before any bit is read, so a read that is too long throws without moving the
    // position.
    Checks.checkArgument(bitPosition + numBits <= data.length * 8);
    long value = 0;
    for (int i = 0; i < numBits; i++) {
      // bitPosition >> 3 picks the byte and 7 - (bitPosition & 7) the shift. Bit 10 is byte 1 with
      // shift 5.
      int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
      value = (value << 1) | bit;
      bitPosition++;
    }
    return value;
  }
}
