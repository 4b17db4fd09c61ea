/*
 * Builds a seek index for one stream of track type 1 or 2: the constructor derives a header word
 * from the stream id digits and sets up two parallel 512-slot arrays. getSeekPoints turns a time
 * into a frame number using the per-frame duration, looks it up in offsets with zzfm.r, and
 * returns that point alone or paired with the next, each built by getSeekPoint.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahi;
import com.google.android.gms.internal.ads.zzahl;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzguk;

import java.math.RoundingMode;

public final class SeekTable {
    public final zzaht header;
    public final int headerWord;
    public final StreamHeader format;
    public final int sampleRate;
    public final long durationUs;
    public int entryCount;
    public int frameSize;
    public int searchStart;
    public int searchEnd;
    public long lastPosition;
    public long[] timesUs;
    public int[] offsets;
    public int currentIndex;
    public int lastIndex;

    public SeekTable(int streamId, StreamHeader streamHeader, zzaht header) {
        this.format = streamHeader;
        int length = streamHeader.length;
        int trackType = streamHeader.getTrackType();
        zzguk.a(trackType == 1 || trackType == 2);
        this.header = header;
        // the stream id as two ASCII digits, tens digit in the low byte
        int digits = ((streamId / 10) + 48) | (((streamId % 10) + 48) << 8);
        
        // The two digits fill the low bytes, and a constant picked by track type supplies the
        // rest.
        this.headerWord = digits | (trackType == 2 ? 1667497984 : 1651965952);
        long scale = streamHeader.scale;
        int rate = streamHeader.rate;
        this.durationUs = zzfm.w(length, scale * 1000000, rate, RoundingMode.DOWN);
        
        this.sampleRate = trackType == 2 ? 0x62640000 | digits : -1;
        this.lastPosition = -1L;
        this.timesUs = new long[512];
        this.offsets = new int[512];
        
        this.frameSize = length;
    }

    public final zzahi getSeekPoints(long timeUs) {
        int count = this.entryCount;
        zzahl first;
        if (count == 0) {
            // With no entries, start and end are one point at time 0 and position lastPosition,
            // which starts at -1.
            return new zzahi(first = new zzahl(0L, this.lastPosition), first);
        }
        long frameSize = this.frameSize;
        // Example: durationUs 10,000,000 over frameSize 250 gives 40,000 µs per frame, so
        // 1,000,000 µs targets frame 25.
        int target = (int) (timeUs / (this.durationUs / frameSize));
        int index = zzfm.r(this.offsets, target, true, true);
        if (this.offsets[index] == target) {
            return new zzahi(first = getSeekPoint(index), first);
        }
        first = getSeekPoint(index);
        int next = index + 1;
        if (next < this.timesUs.length) {
            return new zzahi(first, getSeekPoint(next));
        }
        return new zzahi(first, first);
    }

    /**
     * Time is the per-frame duration times offsets[i]; the position comes from timesUs[i].
     */
    public final zzahl getSeekPoint(int i)
    {
        long timeUs = (this.durationUs / this.frameSize) * this.offsets[i];
        long position = this.timesUs[i];
        return new zzahl(timeUs, position);
    }
}
