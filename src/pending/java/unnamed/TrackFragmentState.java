/*
 * Holds mutable state for one track. The constructor only allocates the sparse arrays, the two
 * headers and a scratch buffer, and sets the starting flags.
 */
package unnamed;

import android.util.SparseArray;

public final class TrackFragmentState
 {
    public final SparseArray sampleTables;
    public final BitReader scratchBuffer;
    public byte[] scratch;
    public boolean hasEncryption;
    public boolean hasKey;
    public SliceHeader previousHeader;
    public int chunkIndex;
    public long lastOffset;
    public long baseDecodeTime;
    public final SparseArray trunRuns;
    public final EncoderSettings trackInfo;
    public final boolean hasSampleFlags;
    public final boolean hasDefaults;
    public int sampleIndex;
    public long nextTimeUs;
    public SliceHeader currentHeader;
    public boolean keyframeFlag;
    public long lastTimeUs;


    public TrackFragmentState(EncoderSettings trackInfo, boolean hasSampleFlags, boolean hasDefaults) {
        this.sampleTables = new SparseArray();
        this.trunRuns = new SparseArray();
        this.previousHeader = new SliceHeader();
        this.currentHeader = new SliceHeader();
        // scratchBuffer wraps this same 128-byte array, so bytes written to scratch are visible
        // through the reader. Assigning a new array to scratch later does not change what the
        // reader wraps.
        this.scratch = new byte[128];
        this.scratchBuffer = new BitReader(0, 0, 3, this.scratch);
        this.hasKey = false;
        this.hasEncryption = false;
        this.trackInfo = trackInfo;
        this.hasSampleFlags = hasSampleFlags;
        this.hasDefaults = hasDefaults;
        SliceHeader currentHeader = this.currentHeader;
        // The current header starts with typeKnown and valid both false; previousHeader is left as
        // constructed.
        currentHeader.typeKnown = false;
        currentHeader.valid = false;
    }
}
