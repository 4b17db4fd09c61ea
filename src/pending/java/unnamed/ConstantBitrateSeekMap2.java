/*
 * Seek map for constant-bitrate audio, where every frame has the same byte size, so byte offsets
 * and times are both linear in the frame index. The constructor derives the frame count from the
 * data range and the duration from that count. b maps a time to its enclosing frame. When that
 * frame starts before the requested time, b also returns the following frame as a second seek
 * point.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahi;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzahl;
import com.google.android.gms.internal.ads.zzfm;

import java.math.RoundingMode;

public final class ConstantBitrateSeekMap2 implements zzahk {
    public final long durationUs;
    public final FrameFormat format;
    public final long frameCount;
    public final long dataStart;
    public final int samplesPerFrame;

    public ConstantBitrateSeekMap2(FrameFormat frameFormat, int samplesPerFrame, long dataStart, long dataEnd) {
        this.format = frameFormat;
        this.samplesPerFrame = samplesPerFrame;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial frame: 1000 bytes at 418 bytes per frame gives
        // 2 frames.
        this.frameCount = (dataEnd - dataStart) / frameFormat.bytesPerFrame;
        this.durationUs = frameToTimeUs(this.frameCount);
    }

    @Override
    public final boolean zzb() {
        return true;
    }

    @Override
    public final long zza() {
        return this.durationUs;
    }

    @Override
    public final zzahi b(long timeUs) {
        // Example: 500000 us at 44100 Hz with 1152 samples per frame gives 22050000000 /
        // 1152000000 = 19.
        long targetFrame = (timeUs * ((long) this.format.sampleRate)) / (((long) this.samplesPerFrame) * 1000000L);
        String ignored = zzfm.a;
        long lastFrame = this.frameCount - 1;
        // Clamps to the range 0 to frameCount - 1. With zero frames, lastFrame is -1 and the index
        // becomes 0.
        long frameIndex = Math.max(0L, Math.min(targetFrame, lastFrame));
        long bytePosition = this.format.bytesPerFrame * frameIndex;
        long frameTimeUs = frameToTimeUs(frameIndex);
        zzahl seekPoint = new zzahl(frameTimeUs, this.dataStart + bytePosition);
        // An exact hit or the last frame yields one point twice. Otherwise the next frame brackets
        // the target from above.
        if (frameTimeUs >= timeUs || frameIndex == lastFrame) {
            return new zzahi(seekPoint, seekPoint);
        }
        frameIndex++;
        return new zzahi(seekPoint, new zzahl(frameToTimeUs(frameIndex), this.dataStart + (this.format.bytesPerFrame * frameIndex)));
    }

    public final long frameToTimeUs(long frame) {
        // Converts frames to samples, then to microseconds at the format's sample rate, rounding
        // down.
        return zzfm.w(frame * this.samplesPerFrame, 1000000L, this.format.sampleRate, RoundingMode.DOWN);
    }
}
