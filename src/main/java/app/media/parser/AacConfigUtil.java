/*
 * Builds and reads the two-byte AAC audio-specific config, and cuts byte streams into units that
 * each begin with a 0,0,0,1 start code. The build methods pack a sample-rate index and a channel
 * configuration into bit fields. parseAudioSpecificConfig reads those fields back with a BitReader
 * and maps the indexes through the same lookup tables. splitNalUnits relies on matchesStartCode
 * and findStartCode, and prependStartCode adds a start code to a single unit.
 */
package app.media.parser;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class AacConfigUtil {
  private static final int[] channelConfigurations = {};
  private static final byte[] START_CODE = {0, 0, 0, 1};
  private static final int[] samplingFrequencies = {};

  public static byte[] buildAudioSpecificConfig(int sampleRate, int numChannels) {
    int channelConfig = -1;
    int sampleRateIndex = -1;
    // The matching table index is the value written to the config; with no match the index stays
    // -1.
    for (int i = 0; i < samplingFrequencies.length; i++) {
      if (sampleRate == samplingFrequencies[i]) {
        sampleRateIndex = i;
      }
    }
    for (int i = 0; i < channelConfigurations.length; i++) {
      if (numChannels == channelConfigurations[i]) {
        channelConfig = i;
      }
    }
    // The first byte holds object type 2 in its top five bits (2 << 3 = 16) plus the upper three
    // bits of the rate index. The second byte holds the rate index's low bit at bit 7 and the
    // channel config at bits 6..3. E.g. index 4, config 2: (4 >> 1) | 16 = 18 and (2 << 3) | 0 =
    // 16.
    return new byte[]{(byte) ((sampleRateIndex >> 1) | 16), (byte) ((channelConfig << 3) | ((sampleRateIndex & 1) << 7))};
  }

  public static byte[] buildAudioSpecificConfigWithType(int audioObjectType, int freqIndex, int channelConf) {
    // Same layout with a caller-chosen object type; the masks keep each field inside its own bits,
    // so object type 2, index 4, config 2 again gives 18 and 16.
    return new byte[]{(byte) ((freqIndex >> 1) & 7 | ((audioObjectType << 3) & 248)), (byte) ((channelConf << 3) & 120 | ((freqIndex << 7) & 128))};
  }

  public static byte[] prependStartCode(byte[] data, int offset, int size) {
    // The result is four bytes longer than size, with the start code first.
    byte[] nalUnit = new byte[START_CODE.length + size];
    System.arraycopy(START_CODE, 0, nalUnit, 0, START_CODE.length);
    System.arraycopy(data, offset, nalUnit, START_CODE.length, size);
    return nalUnit;
  }

  private static int findStartCode(byte[] data, int startFrom) {
    int endIndex = data.length - START_CODE.length;
    for (int i = startFrom; i <= endIndex; i++) {
      if (matchesStartCode(data, i)) {
        return i;
      }
    }
    return -1;
  }

  private static boolean matchesStartCode(byte[] data, int index) {
    // A match needs more than four bytes from index to the end, so a start code filling the last
    // four bytes of the array is not matched.
    if (data.length - index <= START_CODE.length) {
      return false;
    }
    for (int i = 0; i < START_CODE.length; i++) {
      if (data[index + i] != START_CODE[i]) {
        return false;
      }
    }
    return true;
  }

  public static Pair<Integer, Integer> parseAudioSpecificConfig(byte[] audioSpecificConfig) {
    int sampleRate;
    BitReader bitArray = new BitReader(audioSpecificConfig);
    int audioObjectType = bitArray.readBits(5);
    int frequencyIndex = bitArray.readBits(4);
    // Index 15 escapes to an explicit 24-bit rate; 13 and 14 are rejected by Checks.
    if (frequencyIndex == 15) {
      sampleRate = bitArray.readBits(24);
    } else {
      Checks.checkArgument(frequencyIndex < 13);
      sampleRate = samplingFrequencies[frequencyIndex];
    }
    int channelConfiguration = bitArray.readBits(4);
    // Object types 5 and 29 carry a second rate field that replaces the first. If the following
    // 5-bit type is 22, a new channel configuration is read as well.
    if (audioObjectType == 5 || audioObjectType == 29) {
      int extensionFrequencyIndex = bitArray.readBits(4);
      if (extensionFrequencyIndex == 15) {
        sampleRate = bitArray.readBits(24);
      } else {
        Checks.checkArgument(extensionFrequencyIndex < 13);
        sampleRate = samplingFrequencies[extensionFrequencyIndex];
      }
      if (bitArray.readBits(5) == 22) {
        channelConfiguration = bitArray.readBits(4);
      }
    }
    int channelCount = channelConfigurations[channelConfiguration];
    // A table entry of -1 marks a configuration with no channel count and is rejected.
    Checks.checkArgument(channelCount != -1);
    return Pair.create(sampleRate, channelCount);
  }

  public static byte[][] splitNalUnits(byte[] data) {
    // Input that does not start with a start code yields null rather than an empty array.
    if (!matchesStartCode(data, 0)) {
      return null;
    }
    List<Integer> starts = new ArrayList<>();
    int nalUnitIndex = 0;
    do {
      starts.add(nalUnitIndex);
      // Searching from four past the current unit skips its own start code.
      nalUnitIndex = findStartCode(data, nalUnitIndex + START_CODE.length);
    } while (nalUnitIndex != -1);
    byte[][] split = new byte[starts.size()][];
    for (int i = 0; i < starts.size(); i++) {
      int startIndex = starts.get(i).intValue();
      // Each piece runs from its start code up to the next one or the array end; e.g.
      // 0,0,0,1,A,0,0,0,1,B,C splits at 0 and 5 into pieces of 5 and 6 bytes.
      int endIndex = i < starts.size() - 1 ? starts.get(i + 1).intValue() : data.length;
      byte[] nal = new byte[endIndex - startIndex];
      System.arraycopy(data, startIndex, nal, 0, nal.length);
      split[i] = nal;
    }
    return split;
  }

}
