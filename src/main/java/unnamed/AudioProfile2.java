package unnamed;

import android.os.Build;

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
        // From API 33 the default profile lists a channel mask for every count from 1 to 10; below
        // that it stores only the maximum count of 10 and no masks.
        if (Build.VERSION.SDK_INT >= 33) {
            ImmutableSetBuilder builder = new ImmutableSetBuilder(4);
            for (int i = 1; i <= 10; i++) {
                builder.add(IntegerUtils.channelMaskForCount(i));
            }
            audioProfile = new AudioProfile2(2, builder.build());
        } else {
            audioProfile = new AudioProfile2(2, 10);
        }
        DEFAULT = audioProfile;
    }

    /**
     * channelMasks stays null here; equals, hashCode and toString all accept a null mask set.
     */
    public AudioProfile2(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }

    /**
     * maxChannelCount is the most bits set in any mask, e.g. masks with 2 and 6 bits give 6; an
     * empty set gives 0.
     */
    public AudioProfile2(int format, Set set) {
        this.format = format;
        this.channelMasks = ml3.v(set);
        Iterator iterator = this.channelMasks.s_3();
        int maxCount = 0;
        while (iterator.hasNext()) {
            maxCount = Math.max(maxCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = maxCount;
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
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the same three fields as equals, so equal profiles hash alike.
        int i = ((this.format * 31) + this.maxChannelCount) * 31;
        ml3 masks = this.channelMasks;
        return i + (masks == null ? 0 : masks.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }
}
