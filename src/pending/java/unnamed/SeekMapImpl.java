/*
 * Answers seek queries in one of three modes, chosen by mode and payload. Mode 0 picks among
 * several seek maps, and mode 1 looks up a table of sample numbers and offsets. Any other mode
 * returns one fixed pair built by the two-long constructor. position() and hasNext() follow the
 * same mode switch.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;

public class SeekMapImpl implements Cursor2 {
    public final long timeOffsetUs;
    public final Object payload;
    public int mode;

    public SeekMapImpl(long j) {
        this(j, 0);
    }

    @Override
    public final SeekPointPair seek(long timeUs) {
        switch (this.mode) {
            case 0: {
                CompositeSeekSource source = (CompositeSeekSource) this.payload;
                // seekMaps must hold at least one map. The result whose first point has the lowest
                // position wins, and ties keep the earlier map.
                SeekPointPair best = source.seekMaps[0].getSeekPoints(timeUs);

                for (int index = 1; index < source.seekMaps.length; ++index) {
                    SeekPointPair candidate = source.seekMaps[index].getSeekPoints(timeUs);
                    if (candidate.first.position < best.first.position) {
                        best = candidate;
                    }
                }

                return best;
            }
            case 1: {
                StreamMetadata metadata = (StreamMetadata) this.payload;
                ClassIds.checkNotNullValue((TypedHolder2) metadata.seekTable);
                TypedHolder2 seekTable = (TypedHolder2) metadata.seekTable;
                long[] sampleNumbers = (long[]) seekTable.primary;
                long[] offsets = (long[]) seekTable.secondary;
                // Take sampleRate 44100, timeUs 1000000 and sample numbers [0, 40000, 80000]. The
                // target sample is 44100, the floor index is 1, and the first point is at 907029
                // µs. Since that is neither exact nor the last entry, the second point comes from
                // index 2 at 1814058 µs.
                long targetSample = Util.constrainValue(metadata.sampleRate * timeUs / 1000000L, 0L, metadata.totalSamples - 1L);
                int index = Util.binarySearchFloor(sampleNumbers, targetSample, true, false);
                long sample;
                // A target before the first table entry gives index -1, so the seek falls back to
                // sample 0 and offset 0.
                if (index == -1) {
                    sample = 0L;
                } else {
                    sample = sampleNumbers[index];
                }

                long offset;
                if (index == -1) {
                    offset = 0L;
                } else {
                    offset = offsets[index];
                }

                long sampleTimeUs = sample * 1000000L / (long) metadata.sampleRate;
                // timeOffsetUs is added to the table offsets, not to the times.
                SeekPosition seekPosition = new SeekPosition(sampleTimeUs, offset + this.timeOffsetUs);
                SeekPointPair result;
                if (sampleTimeUs != timeUs && index != sampleNumbers.length - 1) {
                    int nextIndex = index + 1;
                    long nextTimeUs = sampleNumbers[nextIndex] * 1000000L / (long) metadata.sampleRate;
                    SeekPosition nextPosition = new SeekPosition(nextTimeUs, this.timeOffsetUs + offsets[nextIndex]);
                    result = new SeekPointPair(seekPosition, nextPosition);
                } else {
                    result = new SeekPointPair(seekPosition, seekPosition);
                }

                return result;
            }
            default:
                return (SeekPointPair) this.payload;
        }
    }

    @Override
    public final long position() {
        long result;
        switch (this.mode) {
            case 0:
                // Mode 1 reports the stream's duration; the other modes return timeOffsetUs.
                result = this.timeOffsetUs;
                break;
            case 1:
                result = ((StreamMetadata) this.payload).getDurationUs();
                break;
            default:
                result = this.timeOffsetUs;
        }

        return result;
    }

    @Override
    public final boolean hasNext() {
        boolean result;
        switch (this.mode) {
            case 0:
            case 1:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * With a zero second argument, mode 2 uses SeekPosition.START for both points. Otherwise it
     * uses a point at time 0 and position j2.
     */
    public SeekMapImpl(long j, long j2) {
        this.mode = 2;
        this.timeOffsetUs = j;
        SeekPosition seekPosition;
        if (j2 == 0) {
            seekPosition = SeekPosition.START;
        } else {
            seekPosition = new SeekPosition(0L, j2);
        }
        this.payload = new SeekPointPair(seekPosition, seekPosition);
    }

    /**
     * seek's default branch casts payload to SeekPointPair, so any mode other than 0 or 1 needs a
     * payload of that type.
     */
    public SeekMapImpl(Object obj, long j, int i) {
        this.mode = i;
        this.payload = obj;
        this.timeOffsetUs = j;
    }
}
