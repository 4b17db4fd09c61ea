/*
 * Base state holder for a chunked media reader whose subclasses implement timestamp, frame, header
 * and sample parsing. The kind chosen at construction fixes the PacketBuffer variant and the
 * initial sampleQueue: kind 1 uses HeaderData(5), kind 2 uses HeaderData(10), and any other kind
 * uses LegacyHeaderData(4). The reset methods return the reader to a start state by clearing
 * counters, setting state and rewinding position to 0.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzeu;

public abstract class ChunkReader {
    public final Object headerParser;
    /**
     * Fixed at construction; it selects the branch taken in the constructor and in reset.
     */
    public final int kind;
    public int bufferLength;
    public long bytesRead;
    public long lastFrameTime;
    public long lastSampleSize;

    public boolean endOfStream;
    public Object frameBuffer;
    public Object trackBuffer;
    public Object sampleQueue;
    public Object sourceBuffer;

    public long position;
    public boolean hasPendingSeek;
    /**
     * Set to 0 by a full reset and to 1 by a partial one, and to no other value here.
     */
    public int state;

    public ChunkReader(int kind) {
        this.kind = kind;

        switch (kind) {
            case 1:
                this.headerParser = new PacketBuffer(1);
                this.sampleQueue = new HeaderData(5);
                break;
            case 2:
                this.headerParser = new PacketBuffer(2);
                this.sampleQueue = new HeaderData(10);
                break;
            default:
                this.headerParser = new PacketBuffer(0);
                this.sampleQueue = new LegacyHeaderData(4);
                break;
        }
    }

    /**
     * Stores the value in position, the same field setPosition writes and the reset methods zero.
     */
    public void setDuration(long durationUs) {
        this.position = durationUs;
    }

    public abstract long readTimestamp(Callback input);

    public abstract long readFrameSize(ParsableByteArray buffer);

    public abstract boolean parseHeader(Callback extractorInput, long offset, HeaderData out) throws ParserException;

    public abstract boolean parseFrame(ParsableByteArray frameBuffer, long offset, LegacyHeaderData output) throws com.google.android.exoplayer2.ParserException;

    public abstract long readSampleCount(zzeu frameBuffer);

    public abstract boolean readSample(zzeu frameBuffer, long offset, HeaderData output) throws zzat;

    /**
     * Both branches store the argument unchanged, so every kind behaves the same here.
     */
    public void setPosition(long position) {
        switch (kind) {
            default: {
                this.position = position;
                return;
            }

            case 0: {
                this.position = position;
                return;
            }
        }
    }

    /**
     * With mode true, the sample queue is rebuilt and bytesRead and state go to 0: kind 2 gets
     * HeaderData(10) and every other non-zero kind gets HeaderData(5). With false, only state
     * becomes 1 and the existing queue is kept.
     */
    public void reset(boolean mode) {
        switch (kind) {
            default: {
                if (mode) {
                    this.sampleQueue = new HeaderData(kind == 2 ? 10 : 5);
                    this.bytesRead = 0;
                    this.state = 0;
                } else {
                    this.state = 1;
                }

                // Both modes mark the last frame time as unknown with -1 and rewind position to 0.
                this.lastFrameTime = -1;
                this.position = 0;
                return;
            }

            // On a full reset, kind 0 rebuilds the same LegacyHeaderData(4) queue the constructor
            // made.
            case 0: {
                if (mode) {
                    this.sampleQueue = new LegacyHeaderData(4);
                    this.bytesRead = 0;
                    this.state = 0;
                } else {
                    this.state = 1;
                }

                this.lastFrameTime = -1;
                this.position = 0;
                return;
            }
        }
    }

    /**
     * Same steps as reset, except that a full reset always installs HeaderData(10) whatever the
     * kind.
     */
    public void resetForSeek(boolean mode) {
        if (mode) {
            this.sampleQueue = new HeaderData(10);
            this.bytesRead = 0;
            this.state = 0;
        } else {
            this.state = 1;
        }

        this.lastFrameTime = -1;
        this.position = 0;
    }
}
