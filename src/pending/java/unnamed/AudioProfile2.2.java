package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import com.google.android.gms.internal.ads.zzd;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzgxv;
import com.google.android.gms.internal.ads.zzgxw;
import com.google.android.gms.internal.ads.zzql;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Built either from a set of channel masks or from a fixed channel count. In the second case
 * channelMasks is null.
 */
public final class AudioProfile2 {
    public static final AudioProfile2 DEFAULT;
    public final int format;
    public final zzgxw channelMasks;
    public final int maxChannelCount;

    public AudioProfile2(final int format, final Set set) {
        this.format = format;
        this.channelMasks = zzgxw.v(set);
        final Iterator iterator = this.channelMasks.a_5();
        int maxCount = 0;
        while (iterator.hasNext()) {
            // Each mask counts as its number of set bits, so a mask with 6 bits set means 6
            // channels. An empty set gives 0.
            maxCount = Math.max(maxCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = maxCount;
    }

    public AudioProfile2(final int format, final int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }

    /**
     * sampleRate and zzd are only used by the API 29+ probe.
     */
    public final int getMaxChannels(final int sampleRate, final zzd zzd) {
        // Mask-built profiles return the precomputed count without probing.
        if (this.channelMasks != null) {
            return this.maxChannelCount;
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        final int encoding = this.format;
        if (sdkInt >= 29) {
            // Probes from 10 channels down to 1 and returns the first count with direct playback
            // support. Channel counts mapping to mask 0 are skipped, and the method returns 0 if
            // none are supported.
            for (int i = 10; i > 0; --i) {
                final int channelMask = zzfm.e(i);
                if (channelMask != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(channelMask).build(), zzd.a())) {
                    return i;
                }
            }
            return 0;
        }
        // Below API 29 the count comes from a table keyed by encoding. An absent encoding gives 0.
        final Object value = zzql.h.get(encoding);
        int intValue;
        if (value != null) {
            intValue = (Integer) value;
        } else {
            intValue = 0;
        }
        return intValue;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioProfile2)) {
            return false;
        }
        final AudioProfile2 audioProfile2 = (AudioProfile2)o;
        return this.format == audioProfile2.format && this.maxChannelCount == audioProfile2.maxChannelCount && Objects.equals(this.channelMasks, audioProfile2.channelMasks);
    }

    @Override
    public final int hashCode() {
        final zzgxw channelMasks = this.channelMasks;
        int hashCode;
        if (channelMasks == null) {
            // A null mask set hashes as 0, matching Objects.equals in equals.
            hashCode = 0;
        }
        else {
            hashCode = channelMasks.hashCode();
        }
        return (this.format * 31 + this.maxChannelCount) * 31 + hashCode;
    }

    @Override
    public final String toString() {
        final String value = String.valueOf(this.channelMasks);
        final int format = this.format;
        final int maxChannelCount = this.maxChannelCount;
        // 38 is the length of the two labels "AudioProfile[format=" (20) and ", maxChannelCount="
        // (18). 15 covers ", channelMasks=", and the final +1 is "]".
        final StringBuilder builder = new StringBuilder(LengthSums.total(String.valueOf(format).length(), 38, String.valueOf(maxChannelCount).length(), 15, value.length()) + 1);
        IntPairAppender.append(format, maxChannelCount, "AudioProfile[format=", ", maxChannelCount=", builder);
        return StringBuilderTail.finish(builder, ", channelMasks=", value, "]");
    }

    static {
        AudioProfile2 profile;
        // On API 33 and above, DEFAULT lists the masks for 1 to 10 channels. Older versions store
        // the count 10 without masks.
        if (Build.VERSION.SDK_INT >= 33) {
            final zzgxv builder = new zzgxv(4);
            for (int i = 1; i <= 10; ++i) {
                builder.f(zzfm.e(i));
            }
            profile = new AudioProfile2(2, builder.h());
        }
        else {
            profile = new AudioProfile2(2, 10);
        }
        DEFAULT = profile;
    }
}
