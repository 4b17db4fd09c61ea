/*
 * Static helpers for choosing media tracks, plus a cache key and an AtomicReference holding a
 * MaskConfig built from the Context. getSupportLevel scores how well a format's language matches a
 * requested language. isSupportedFormat reads the low three bits of a support value.
 * selectBestTracks groups candidate TrackOptions for one renderer type and returns the group
 * ranked highest by a comparator. ORDER_PRIMARY and ORDER_SECONDARY are built once in the static
 * initializer.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TrackSelectionUtil {

    public static final SortOrdering ORDER_PRIMARY;

    public static final SortOrdering ORDER_SECONDARY;

    public final CacheKey mCache;

    public final AtomicReference mProvider;

    public DefaultBandwidthMeter mTrackSelector;

    public TrackSelectionUtil(Context context) {
        CacheKey cacheKey = new CacheKey(17);
        int defaultValue = MaskConfig.DEFAULT_VALUE;
        MaskConfigBuilder maskConfigBuilder = new MaskConfigBuilder(context);
        MaskConfig maskConfig = new MaskConfig(maskConfigBuilder);
        this.mCache = cacheKey;
        // The MaskConfig is kept in an AtomicReference, so it can be read and replaced atomically.
        this.mProvider = new AtomicReference(maskConfig);
    }

    /**
     * Scores: 4 for an exact match with a non-empty request. After "und" or empty becomes null, 3
     * when either language is a prefix of the other, 2 when the parts before the first "-" match,
     * 0 otherwise. When either language is null, the score is 1 only if z is true and the format's
     * language is null. Examples: "en" vs "en-US" gives 3, "en-GB" vs "en-US" gives 2, "fr" vs
     * "en" gives 0.
     */
    public static int getSupportLevel(Format format, String str, boolean z) {
        if (!TextUtils.isEmpty(str) && str.equals(format.language)) {
            return 4;
        }
        String normalizeLanguage = normalizeLanguage(str);
        str = normalizeLanguage(format.language);
        if (str != null && normalizeLanguage != null) {
            if (str.startsWith(normalizeLanguage) || normalizeLanguage.startsWith(str)) {
                return 3;
            }
            int level = BinarySearchUtil.LEVEL;
            return str.split("-", 2)[0].equals(normalizeLanguage.split("-", 2)[0]) ? 2 : 0;
        } else if (!z || str != null) {
            return 0;
        } else {
            return 1;
        }
    }

    public static boolean isSupportedFormat(int i, boolean z) {
        // Only the low three bits count: 28 & 7 = 4, which passes, and a value of 3 passes only
        // when z is true.
        i &= 7;
        return i == 4 || (z && i == 3);
    }

    public static void putBestTrack(SparseArray sparseArray, TrackSelection trackSelection, int i) {
        if (trackSelection != null) {
            // Entries are keyed by the hash of the first format id in the group. A new entry is
            // stored only when there is none yet or the stored selection has no tracks, so the
            // first non-empty selection for a key is kept.
            int hash = KeyHashUtil.hash(trackSelection.group.formats[0].id);
            Pair pair = (Pair) sparseArray.get(hash);
            if (pair == null || ((TrackSelection) pair.first).tracks.isEmpty()) {
                sparseArray.put(hash, Pair.create(trackSelection, Integer.valueOf(i)));
            }
        }
    }

    public static String normalizeLanguage(String str) {
        // Empty, null and "und" all become null, so they count as having no language.
        return (TextUtils.isEmpty(str) || TextUtils.equals(str, "und")) ? null : str;
    }

    public static Pair selectBestTracks(int i, MappedTrackInfo mappedTrackInfo, int[][][] iArr, ResultConsumer5 resultConsumer5, Comparator comparator) {
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < mappedTrackInfo.length; i2++) {
            if (i == mappedTrackInfo.rendererTypes[i2]) {
                TrackGroupArray2 trackGroupArray2 = mappedTrackInfo.trackGroups[i2];
                for (int i3 = 0; i3 < trackGroupArray2.length; i3++) {
                    MaskInput item = trackGroupArray2.get(i3);
                    // Options for each group come from the consumer, built with the support values
                    // iArr[renderer][group].
                    ArrayBackedImmutableList arrayBackedImmutableList = resultConsumer5.createTrackList(i2, item, iArr[i2][i3]);
                    int length = item.length;
                    boolean[] zArr = new boolean[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        TrackOption trackOption2 = (TrackOption) arrayBackedImmutableList.get(i4);
                        int level = trackOption2.getLevel();
                        // An option starts a group only when its level is non-zero and no earlier
                        // level-2 option has already absorbed it.
                        if (!(zArr[i4] || level == 0)) {
                            AbstractCollection singleton;
                            // Level 1 stands alone. Any other non-zero level collects later
                            // level-2 options it isCompatibleWith and marks them as used. For
                            // levels [2, 0, 2, 1] where option 2 is compatible with option 0, the
                            // groups are {0, 2} and {3}.
                            if (level == 1) {
                                singleton = Lazies.singleton(trackOption2);
                            } else {
                                singleton = new ArrayList();
                                singleton.add(trackOption2);
                                for (int i5 = i4 + 1; i5 < length; i5++) {
                                    TrackOption trackOption3 = (TrackOption) arrayBackedImmutableList.get(i5);
                                    if (trackOption3.getLevel() == 2 && trackOption2.isCompatibleWith(trackOption3)) {
                                        singleton.add(trackOption3);
                                        zArr[i5] = true;
                                    }
                                }
                            }
                            arrayList.add(singleton);
                        }
                    }
                }
            }
        }
        // Null when no renderer of type i offered any usable option.
        if (arrayList.isEmpty()) {
            return null;
        }
        List list = (List) Collections.max(arrayList, comparator);
        int[] iArr2 = new int[list.size()];
        for (int i6 = 0; i6 < list.size(); i6++) {
            // The chosen group's track indices form the selection; the group index and the format
            // come from its first option.
            iArr2[i6] = ((TrackOption) list.get(i6)).index;
        }
        TrackOption trackOption4 = (TrackOption) list.get(0);
        return Pair.create(new IndexedSelection(0, trackOption4.groupIndex, iArr2), trackOption4.format);
    }

    static {
        // Built once when the class loads and shared by all callers.
        SortComparator2 sortComparator2 = new SortComparator2(10);
        ORDER_PRIMARY = new SerializableComparator(sortComparator2);
        SortComparator2 sortComparator22 = new SortComparator2(12);
        ORDER_SECONDARY = new SerializableComparator(sortComparator22);
    }
}
