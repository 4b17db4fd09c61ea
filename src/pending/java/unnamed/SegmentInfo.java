/*
 * Passes segment timing values to its base class and adds a static reader for big-endian ints.
 */
package unnamed;

public final class SegmentInfo extends BaseSegmentInfo {

  public SegmentInfo(
      LongConverter converter,
      SegmentSpec spec,
      long timestampInUtc,
      long cleanTimeStampMillis,
      long duration,
      long firstTimeStamp,
      long lastTimeStamp,
      int retentionType) {
    super(converter, spec, timestampInUtc, cleanTimeStampMillis, duration, firstTimeStamp, lastTimeStamp, retentionType);
  }

  /**
   * Reads four bytes starting at offset, most significant first: bytes 01 02 03 04 give
   * 0x01020304; offset+3 must lie inside the array.
   */
  public static int readBigEndianInt(int offset, byte[] bytes) {
    return 255 & bytes[offset + 3]
        | ((255 & bytes[offset]) << 24 | (255 & bytes[offset + 1]) << 16 | (255 & bytes[offset + 2]) << 8);
  }

}
