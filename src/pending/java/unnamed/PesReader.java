/*
 * Parses PES packets from an MPEG transport stream and hands their payload to an
 * ElementaryStreamReader. read drives a state machine: 0 discards bytes until a new unit start, 1
 * collects the 9-byte fixed header, 2 collects the optional header bytes and decodes PTS/DTS, and
 * 3 passes payload through until remainingPayload runs out. prepare must run first, since read
 * requires timestampAdjuster. release returns to state 0 and lets the next DTS reach the adjuster
 * again. bytesRead is shared by all partial reads and reset on each state change.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class PesReader implements Reader3 {
    public int bytesRead;
    public TimestampAdjuster timestampAdjuster;
    public boolean hasPts;
    public boolean hasDts;
    public boolean dtsSeen;
    public int payloadSize;
    /**
     * Payload bytes left in the current packet; -1 means unbounded, so such a packet ends only at
     * the next unit start.
     */
    public int remainingPayload;
    public boolean hasExtension;
    public long pts;
    public final ElementaryStreamReader elementaryReader;
    public final BitReader pesHeader;
    public int state;

    public PesReader(ElementaryStreamReader elementaryReader) {
        this.elementaryReader = elementaryReader;
        // Ten bytes cover the 9-byte fixed header and the first 10 optional bytes, where PTS and
        // DTS take 5 bytes each.
        pesHeader = new BitReader(new byte[10], 10, 1, (byte) 0);
        state = 0;
    }

    @Override
    public final void release() {
        state = 0;
        bytesRead = 0;
        dtsSeen = false;
        elementaryReader.seek();
    }

    @Override
    public final void read(int flags, ParsableByteArray data) throws ParserException {
        Assertions.checkStateNotNull(timestampAdjuster);
        ElementaryStreamReader elementary = this.elementaryReader;
        // Flag bit 1 starts a new packet. An unbounded packet still in state 3 is finished, a
        // partial header in states 0 to 2 is dropped, and any other state value is rejected.
        if ((flags & 1) != 0) {
            int state = this.state;
            if (state != 0 && state != 1 && state != 2) {
                if (state != 3) {
                    ErrorLogConsumer.throwIllegalState();
                    return;
                }
                elementary.packetFinished();
            }
            this.state = 1;
            bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            int state = this.state;
            if (state != 0) {
                BitReader pesHeader = this.pesHeader;
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            int available = data.bytesLeft();
                            int remaining = this.remainingPayload;
                            int skip;
                            // Bytes past the packet end are hidden by lowering the limit: 184
                            // available and 100 remaining give skip 84, so consume sees only 100.
                            if (remaining == -1) {
                                skip = 0;
                            } else {
                                skip = available - remaining;
                            }
                            if (skip > 0) {
                                available -= skip;
                                data.setLimit(data.position + available);
                            }
                            elementary.consume(data);
                            int remainingNow = this.remainingPayload;
                            // Reaching exactly 0 finishes the packet and waits for the next
                            // header; -1 is never decremented.
                            if (remainingNow != -1 && (this.remainingPayload = remainingNow - available) == 0) {
                                elementary.packetFinished();
                                this.state = 1;
                                bytesRead = 0;
                            }
                            continue;
                        }
                        ErrorLogConsumer.throwIllegalState();
                        return;
                    }
                    int min = Math.min(10, this.payloadSize);
                    // Both reads share bytesRead, so with payloadSize 13 the first fills 10 header
                    // bytes and the second skips the other 3.
                    if (readBytes(data, pesHeader.data, min) && readBytes(data, null, this.payloadSize)) {
                        pesHeader.setPosition(0);
                        this.pts = -9223372036854775807L;
                        boolean hasPts = this.hasPts;
                        int flagBits = 4;
                        if (hasPts) {
                            pesHeader.skipBits(4);
                            // The 33-bit timestamp is stored as 3+15+15 bits, each part followed
                            // by a marker bit; shifts of 30 and 15 rebuild it.
                            long ptsHigh = (long) pesHeader.readBits(3) << 30;
                            pesHeader.skipBits(1);
                            long ptsMid = ptsHigh | pesHeader.readBits(15) << 15;
                            pesHeader.skipBits(1);
                            long ptsValue = ptsMid | pesHeader.readBits(15);
                            pesHeader.skipBits(1);
                            // A DTS is read only for the first timestamped packet since
                            // construction or release, and is only passed to adjustTsTimestamp;
                            // its returned value is not kept.
                            if (!dtsSeen && hasDts) {
                                pesHeader.skipBits(4);
                                long dtsHigh = (long) pesHeader.readBits(3) << 30;
                                pesHeader.skipBits(1);
                                long dtsMid = pesHeader.readBits(15) << 15 | dtsHigh;
                                pesHeader.skipBits(1);
                                long dtsValue = dtsMid | pesHeader.readBits(15);
                                pesHeader.skipBits(1);
                                timestampAdjuster.adjustTsTimestamp(dtsValue);
                                dtsSeen = true;
                            }
                            this.pts = timestampAdjuster.adjustTsTimestamp(ptsValue);
                        }
                        // The bit saved as hasExtension sits at the data alignment indicator
                        // position; when it is set, flag 4 is added for packetStarted.
                        if (!hasExtension) {
                            flagBits = 0;
                        }
                        flags |= flagBits;
                        elementary.packetStarted(flags, this.pts);
                        this.state = 3;
                        bytesRead = 0;
                    }
                    continue;
                }
                if (readBytes(data, pesHeader.data, 9)) {
                    pesHeader.setPosition(0);
                    int nextState;
                    // A start code prefix other than 0x000001 sends the reader to state 0.
                    if (pesHeader.readBits(24) != 1) {
                        this.remainingPayload = -1;
                        nextState = 0;
                    } else {
                        pesHeader.skipBits(8);
                        int packetLength = pesHeader.readBits(16);
                        pesHeader.skipBits(5);
                        hasExtension = pesHeader.readBit();
                        pesHeader.skipBits(2);
                        this.hasPts = pesHeader.readBit();
                        hasDts = pesHeader.readBit();
                        pesHeader.skipBits(6);
                        int headerLength = this.payloadSize = pesHeader.readBits(8);
                        if (packetLength == 0) {
                            this.remainingPayload = -1;
                        } else {
                            // The packet length counts the bytes after itself, so the 3 flag and
                            // header-length bytes and the optional bytes are subtracted: 200 - 3 -
                            // 10 = 187. A length of 0 or a negative result means unbounded.
                            packetLength -= 3;
                            if ((this.remainingPayload = packetLength - headerLength) < 0) {
                                this.remainingPayload = -1;
                            }
                        }
                        nextState = 2;
                    }
                    this.state = nextState;
                    bytesRead = 0;
                }
                continue;
            }
            data.skipBytes(data.bytesLeft());
        }
    }

    @Override
    public final void prepare(TimestampAdjuster timestampAdjuster, OutputProvider idGenerator, StreamInfo esInfo) {
        this.timestampAdjuster = timestampAdjuster;
        elementaryReader.createTracks(idGenerator, esInfo);
    }

    // Returns true once the buffer holds length bytes; a null target skips the bytes instead.
    public final boolean readBytes(ParsableByteArray data, byte[] bytes, int length) {
        // A length already reached counts as complete without touching data.
        int min = Math.min(data.bytesLeft(), length - bytesRead);
        if (min <= 0) {
            return true;
        }
        if (bytes == null) {
            data.skipBytes(min);
        } else {
            data.readInto(bytesRead, min, bytes);
        }
        return (bytesRead += min) == length;
    }
}
