/*
 * Immutable set of render flags and per-key attribute data, built from a PipConfigBuilder and
 * turned back into one by build(). The constructor copies builder fields into differently named
 * fields, so useCache carries enableSwipe, loopEnabled carries enableMute, and so on. equals
 * compares the superclass state, all seven flags, the keys of selectionFlags and, entry by entry,
 * the maps held in attributeMaps. hashCode uses only the superclass hash and the flags.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class RenderOptions extends BaseOptions {
    /**
     * Built once from a fresh builder, so it carries that builder's starting values.
     */
    public static final RenderOptions DEFAULT;

    public final boolean loopEnabled;
    public final boolean reverse;
    public final SparseArray attributeMaps;
    public final SparseBooleanArray selectionFlags;
    public final boolean allowSkip;
    public final boolean useCache;
    public final boolean useFilter;
    public final boolean useMipmap;
    public final boolean trackTouch;

    static {
        PipConfigBuilder builder = new PipConfigBuilder();
        DEFAULT = new RenderOptions(builder);
        StringBuilders.of(1000, 1001, 1002, 1003, 1004);
        StringBuilders.of(1005, 1006, 1007, 1008, 1009);
        StringBuilders.of(1010, 1011, 1012, 1013, 1014);
        ConstantsHelper.toKey(1015);
        ConstantsHelper.toKey(1016);
        ConstantsHelper.toKey(1017);
        ConstantsHelper.toKey(1018);
    }

    public RenderOptions(PipConfigBuilder builder) {
        super(builder);
        useCache = builder.enableSwipe;
        useFilter = builder.enableTap;
        useMipmap = builder.enableSound;
        trackTouch = builder.enableTrim;
        allowSkip = builder.enableFade;
        loopEnabled = builder.enableMute;
        reverse = builder.enableLoop;
        attributeMaps = builder.nestedMaps;
        selectionFlags = builder.flags2;
    }

    @Override
    public final RequestConfig build() {
        // Returns a builder constructed from this instance, so callers can derive altered options
        // without changing this one.
        return new PipConfigBuilder(this);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RenderOptions.class != obj.getClass()) {
            return false;
        }
        RenderOptions next = (RenderOptions) obj;
        return super.equals(next) && this.useCache == next.useCache && this.useFilter == next.useFilter && this.useMipmap == next.useMipmap && this.trackTouch == next.trackTouch && this.allowSkip == next.allowSkip && this.loopEnabled == next.loopEnabled && this.reverse == next.reverse && sameKeys(this.selectionFlags, next.selectionFlags) && contains(this.attributeMaps, next.attributeMaps);
    }

    /**
     * Matches when both arrays hold the same keys. The stored booleans are not compared, so {3:
     * true} counts as equal to {3: false}.
     */
    static boolean sameKeys(SparseBooleanArray first, SparseBooleanArray second) {
        int firstSize = first.size();
        if (second.size() != firstSize) {
            return false;
        }
        for (int i = 0; i < firstSize; i++) {
            int indexOfKey = second.indexOfKey(first.keyAt(i));
            if (indexOfKey < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each key must exist in both arrays, and the values under it, cast to Map, must match by
     * contains(Map, Map); a value of any other type throws ClassCastException.
     */
    static boolean contains(SparseArray firstArray, SparseArray secondArray) {
        int size = firstArray.size();
        if (secondArray.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            int indexOfKey = secondArray.indexOfKey(firstArray.keyAt(i));
            if (indexOfKey < 0 || !contains((Map) firstArray.valueAt(i), (Map) secondArray.valueAt(indexOfKey))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires equal sizes, and every key of map must be present in map2 with an Objects.equals
     * value, which treats two nulls as equal. Keys are cast to TrackGroupArray, so other key types
     * throw ClassCastException.
     */
    static boolean contains(Map map, Map map2) {
        int size = map.size();
        if (map2.size() != size) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            TrackGroupArray key = (TrackGroupArray) entry.getKey();
            if (!map2.containsKey(key) || !Objects.equals(entry.getValue(), map2.get(key))) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Leaves out both sparse arrays, which equals does check, so equal objects still share a
        // hash. The multipliers only spread the seven flags across the value.
        return ((((((((super.hashCode() + 31) * 31 + (this.useCache ? 1 : 0)) * 961 + (this.useFilter ? 1 : 0)) * 961 + (this.useMipmap ? 1 : 0)) * 28629151 + (this.trackTouch ? 1 : 0)) * 31 + (this.allowSkip ? 1 : 0)) * 31 + (this.loopEnabled ? 1 : 0)) * 961 + (this.reverse ? 1 : 0)) * 31;
    }
}
