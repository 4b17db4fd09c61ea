/*
 * Per-track sample storage. It holds parallel per-sample arrays of timestamps, offsets, sizes,
 * durations, keyframe and other flags, plus track state such as format, DRM data, gap and
 * discontinuity markers, counts and timing. The constructor argument only picks the scratch buffer
 * type: 1 gives a Callback, 2 a zzeu, and any other value a SampleScratch(5, false). Every
 * per-sample array starts empty in all three cases.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeu;

public final class TrackSampleBuffer {
    public final Object buffer;
    public Object drmInitData;
    public Object format;
    public boolean hasDiscontinuity;
    public boolean hasGap;
    public boolean isEncrypted;
    public long lastTimestamp;
    public boolean[] flags;
    public long[] timestamps;
    public int[] offsets;
    public int[] sizes;
    public long[] durations;
    public boolean[] keyframes;
    public int chunkCount;
    public long firstTimestamp;
    public int sampleCount;
    public long duration;

    public TrackSampleBuffer(int i) {
        switch (i) {
            case 1:
                this.timestamps = new long[0];
                this.offsets = new int[0];
                this.sizes = new int[0];
                this.durations = new long[0];
                this.keyframes = new boolean[0];
                this.flags = new boolean[0];
                this.buffer = new Callback();
                return;
            case 2:
                this.timestamps = new long[0];
                this.offsets = new int[0];
                this.sizes = new int[0];
                this.durations = new long[0];
                this.keyframes = new boolean[0];
                this.flags = new boolean[0];
                this.buffer = new zzeu();
                return;
            default:
                this.timestamps = new long[0];
                this.offsets = new int[0];
                this.sizes = new int[0];
                this.durations = new long[0];
                this.keyframes = new boolean[0];
                this.flags = new boolean[0];
                this.buffer = new SampleScratch(5, false);
                return;
        }
    }
}
