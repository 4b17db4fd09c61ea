// Stand-in for ExoPlayer internals that MultiTypeHandler case (Matroska element reader) names; nothing in the app creates that case.
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.LongArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;


/**
 * The state of a Matroska reader (ExoPlayer's MatroskaExtractor) that MultiTypeHandler's element
 * handlers fill: the tracks, the cues, the segment's seek entries and the block being read.
 */
public final class MkvExtractor {
    public final VarIntDecoder varIntDecoder = new VarIntDecoder();
    public final SparseArray tracks = new SparseArray();
    public final ParsableBuffer scratch = new ParsableBuffer(4);
    public final ParsableBuffer seekEntryIdBytes = new ParsableBuffer(4);
    public final ParsableBuffer blockAdditionalData = new ParsableBuffer(0);
    public long segmentContentPosition = -1L;
    public long timecodeScale = C.TIME_UNSET;
    public long clusterTimecodeUs = C.TIME_UNSET;
    public long discardPaddingNs;
    public TrackInfo currentTrack;
    public int seekEntryId;
    public long seekEntryPosition = -1L;
    public LongArray cueTimesUs;
    public LongArray cueClusterPositions;
    public boolean seenClusterPositionForCuePoint;
    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;

    public void assertInTrackEntry(int id) throws ParserException {
        if (this.currentTrack == null) {
            throw ParserException.a(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void assertInCues(int id) throws ParserException {
        if (this.cueTimesUs == null || this.cueClusterPositions == null) {
            throw ParserException.a(null, "Element " + id + " must be in a Cues");
        }
    }

    /** A timecode in the segment's timecode scale, in microseconds. */
    public long scaleTimecodeToUs(long unscaledTimecode) throws ParserException {
        if (this.timecodeScale == C.TIME_UNSET) {
            throw ParserException.a(null, "Can't scale timecode prior to timecodeScale being set.");
        }
        return Util.scaleLargeTimestamp(unscaledTimecode, this.timecodeScale, 1000L);
    }

    /** Makes sure scratch holds the block header's first requiredLength bytes. */
    public void readScratch(DataInputSource input, int requiredLength) {
        if (this.scratch.limit() >= requiredLength) {
            return;
        }
        if (this.scratch.data.length < requiredLength) {
            byte[] grown = new byte[Math.max(this.scratch.data.length * 2, requiredLength)];
            System.arraycopy(this.scratch.data, 0, grown, 0, this.scratch.limit());
            this.scratch.data = grown;
        }
        input.readFully(this.scratch.data, this.scratch.limit(), requiredLength - this.scratch.limit());
        this.scratch.setLimit(requiredLength);
    }

    /** Hands size bytes of sample data to the track's output; returns the size written. */
    public int writeSampleData(DataInputSource input, TrackInfo track, int size, boolean isBlockGroup) {
        byte[] sample = new byte[size];
        input.readFully(sample, 0, size);
        track.output.sampleData(new ParsableByteArray(sample), size);
        return size;
    }

    /** Ends a sample of the track: its time, flags, size and offset. */
    public void commitSampleToOutput(TrackInfo track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, null);
    }
}
