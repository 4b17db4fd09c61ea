/*
 * Holds state for reading MPEG program-stream timestamps. readScrTimestamp peeks nine bytes
 * without moving the reader, checks the marker bits, and assembles a 33-bit system clock reference
 * from the fields between them. The value -9223372036854775807, one above Long.MIN_VALUE, serves
 * throughout as the "no value" sentinel: it is returned when data is short or malformed and is the
 * starting value of each timestamp field.
 */
package unnamed;

public final class TimestampTracker {
    public long wrapOffset;
    public boolean pendingFlush;
    public long firstPts;
    public long lastPts;
    public boolean initialized;
    public boolean flushed;
    public final int mode;
    public final PtsAdjuster clock;
    public final ByteReader buffer;


    public TimestampTracker(int mode) {
        this.mode = mode;
        // Both branches set the same starting state: timestamps at the sentinel, plus a new clock
        // and reader.
        switch (mode) {
        case 1:
            this.clock = new PtsAdjuster(0L);
            this.lastPts = -9223372036854775807L;
            this.firstPts = -9223372036854775807L;
            this.wrapOffset = -9223372036854775807L;
            this.buffer = new ByteReader(5, false);
            return;
        default:
            this.clock = new PtsAdjuster(0L);
            this.lastPts = -9223372036854775807L;
            this.firstPts = -9223372036854775807L;
            this.wrapOffset = -9223372036854775807L;
            this.buffer = new ByteReader(5, false);
        }
    }

    /**
     * Empties the reader by pointing it at a zero-length array, sets pendingFlush, and rewinds the
     * input's peek position; both mode branches do the same.
     */
    public final void writePayload(DataSourceInput output) {
        switch (mode) {
        case 0:
            byte[] scratchData = BinarySearchUtil.EMPTY_BYTE_ARRAY;
            this.buffer.reset(scratchData.length, scratchData);
            this.pendingFlush = true;
            output.resetPeekPosition();
            return;
        default:
            byte[] scratchData2 = BinarySearchUtil.EMPTY_BYTE_ARRAY;
            this.buffer.reset(scratchData2.length, scratchData2);
            this.pendingFlush = true;
            output.resetPeekPosition();
        }
    }
    /**
     * Combines four bytes with the most significant first, and masking with 0xFF stops sign
     * extension; bytes 00 00 01 02 give 258.
     */
    public static int readBigEndianInt(int offset, byte[] data) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16) | ((data[offset + 2] & 0xFF) << 8)
                | (data[offset + 3] & 0xFF);
    }
    public static long readScrTimestamp(ByteReader buffer) {
        int position = buffer.position;
        // With fewer than nine bytes left, there can be no full clock reference.
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scrPayload = new byte[9];
        buffer.readBytes(0, 9, scrPayload);
        // Restores the reader's starting position, so the caller's read position is unchanged.
        buffer.setPosition(position);

        // SCR field layout:
        // marker_bit | SCR_32_30 | marker_bit | SCR_29_15 | marker_bit | SCR_14_0 | marker_bit
        // |
        // Requires: (scrField[0] & 0xC4) == 0x44, (scrField[2] & 0x04) == 0x04,
        // (scrField[4] & 0x04) == 0x04,
        //           (scrField[5] & 0x01) == 0x01, (scrField[8] & 0x03) == 0x03.
        if ((scrPayload[0] & 0xC4) != 0x44
                || (scrPayload[2] & 0x04) != 0x04
                || (scrPayload[4] & 0x04) != 0x04
                || (scrPayload[5] & 0x01) != 0x01
                || (scrPayload[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        // Bits 32-30 come from byte 0 bits 5-3, and bits 29-28 from byte 0 bits 1-0, and so on,
        // skipping the marker bits. For example, byte 4 = 0x0C adds (0x0C & 0xF8) >> 3 = 1 to the
        // lowest bits.
        long scr = (scrPayload[0] & 0x38L) >> 3 << 30;
        scr |= (scrPayload[0] & 0x03L) << 28;
        scr |= (scrPayload[1] & 0xFFL) << 20;
        scr |= (scrPayload[2] & 0xF8L) >> 3 << 15;
        scr |= (scrPayload[2] & 0x03L) << 13;
        scr |= (scrPayload[3] & 0xFFL) << 5;
        scr |= (scrPayload[4] & 0xF8L) >> 3;
        return scr;
    }
}
