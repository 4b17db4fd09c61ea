/*
 * Describes what channel layouts an audio format supports. It comes in two forms: an explicit set
 * of channel masks, whose largest bit count becomes maxChannelCount, or a bare maximum with no
 * masks. DEFAULT uses the mask form on SDK 33 and above and the bare count of 10 below that.
 * getMaxChannels returns the stored count when masks are present. Otherwise it probes direct
 * playback on SDK 29 and above, and falls back to a table lookup by encoding on older systems.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import com.google.android.gms.internal.ads.zzd;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzql;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile2 {
    public static final AudioProfile2 DEFAULT;
    public final ml3 channelMasks;
    public final int format;
    public final int maxChannelCount;

    static {
        AudioProfile2 audioProfile;
        if (Build.VERSION.SDK_INT >= 33) {
            ImmutableSetBuilder builder = new ImmutableSetBuilder(4);
            // Adds one mask for each channel count from 1 to 10.
            for (int i = 1; i <= 10; i++) {
                builder.add(IntegerUtils.channelMaskForCount(i));
            }
            audioProfile = new AudioProfile2(2, builder.build());
        } else {
            audioProfile = new AudioProfile2(2, 10);
        }
        DEFAULT = audioProfile;
    }

    public AudioProfile2(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }

    public AudioProfile2(int format, Set set) {
        this.format = format;
        // Each mask's bit count is its number of channels. For example, a mask with six bits set
        // counts as 6, and the largest count across the set is kept.
        this.channelMasks = ml3.v(set);
        Iterator iterator = this.channelMasks.s_3();
        int maxCount = 0;
        while (iterator.hasNext()) {
            maxCount = Math.max(maxCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = maxCount;
    }

    public final int getMaxChannels(final int sampleRate, final zzd zzd) {
        if (this.channelMasks != null) {
            return this.maxChannelCount;
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        final int encoding = this.format;
        if (sdkInt >= 29) {
            // Counts are probed from 10 downward, so the first supported count is the largest one.
            for (int i = 10; i > 0; --i) {
                // A mask of 0 means no mask exists for that count, and the count is skipped.
                final int channelMask = zzfm.e(i);
                if (channelMask != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(channelMask).build(), zzd.a())) {
                    return i;
                }
            }
            return 0;
        }
        // An encoding missing from the table gives 0.
        final Object value = zzql.h.get(encoding);
        int intValue;
        if (value != null) {
            intValue = (Integer) value;
        } else {
            intValue = 0;
        }
        return intValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile2)) {
            return false;
        }
        AudioProfile2 audioProfile = (AudioProfile2) obj;
        // Two bare profiles have null masks, which Objects.equals treats as equal.
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = ((this.format * 31) + this.maxChannelCount) * 31;
        ml3 masks = this.channelMasks;
        return i + (masks == null ? 0 : masks.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }
}
