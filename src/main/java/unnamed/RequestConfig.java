/*
 * Mutable builder for BaseOptions. The no-arg constructor sets the defaults, copyFrom loads an
 * existing BaseOptions, chained setters adjust fields, and build hands this builder to the
 * BaseOptions constructor. Track entries are kept in a map keyed by TrackGroup but are removed by
 * track type, and flags form a set of boxed ints.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.source.TrackGroup;

public class RequestConfig {
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int maxDuration;
    public int minDuration;
    public boolean autoScale;
    public boolean autoRotate;
    public Lazies placeholder;
    public Lazies errorImage;
    public Lazies fallbackImage;
    public int minPriority;
    public int maxPriority;
    public Lazies diskStrategy;
    public StableKey priority;
    public ImmutableList transformation;
    public boolean enabled;
    public int retryCount;
    public HashMap entries;
    public HashSet flags;


    /**
     * All size, duration and priority bounds start at Integer.MAX_VALUE, the Lazies fields at
     * ArrayLazies.EMPTY and transformation at an empty list.
     */
    public RequestConfig() {
        this.minWidth = Integer.MAX_VALUE;
        this.minHeight = Integer.MAX_VALUE;
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        this.maxDuration = Integer.MAX_VALUE;
        this.minDuration = Integer.MAX_VALUE;
        this.autoRotate = true;
        this.autoScale = true;
        // One EMPTY instance is shared by placeholder, errorImage, fallbackImage and diskStrategy.
        ArrayLazies empty = ArrayLazies.EMPTY;
        this.placeholder = empty;
        this.errorImage = empty;
        this.fallbackImage = empty;
        this.minPriority = Integer.MAX_VALUE;
        this.maxPriority = Integer.MAX_VALUE;
        this.diskStrategy = empty;
        this.priority = StableKey.INSTANCE;
        this.transformation = ImmutableList.of();
        this.enabled = true;
        this.retryCount = 0;
        this.entries = new HashMap<>();
        this.flags = new HashSet<>();
    }

    public BaseOptions build() {
        return new BaseOptions(this);
    }

    /**
     * Removes every entry whose track group's type equals trackId, going through the iterator so
     * the map is not changed behind the loop; with no match the map is left unchanged.
     */
    public RequestConfig removeEntriesFor(int trackId) {
        Iterator iterator = this.entries.values().iterator();

        while(iterator.hasNext()) {
            IndexedSelection2 entry = (IndexedSelection2)iterator.next();
            if (entry.tracks.type == trackId) {
                iterator.remove();
            }
        }

        return this;
    }

    /**
     * Scalars and references are copied as they are, so the Lazies, priority and transformation
     * objects are shared with options; flags and entries are copied into new collections, so later
     * setFlag or addEntry calls leave the collections of options alone.
     */
    public final void copyFrom(BaseOptions options) {
        this.minWidth = options.minWidth;
        this.minHeight = options.minHeight;
        this.maxWidth = options.maxWidth;
        this.maxHeight = options.maxHeight;
        this.maxDuration = options.maxDuration;
        this.minDuration = options.minDuration;
        this.autoRotate = options.autoRotate;
        this.autoScale = options.autoScale;
        this.placeholder = options.placeholder;
        this.errorImage = options.errorImage;
        this.fallbackImage = options.fallbackImage;
        this.minPriority = options.minPriority;
        this.maxPriority = options.maxPriority;
        this.diskStrategy = options.diskStrategy;
        this.priority = options.priority;
        this.transformation = options.transformation;
        this.enabled = options.enabled;
        this.retryCount = options.retryCount;
        this.flags = new HashSet<>(options.flags);
        this.entries = new HashMap<>(options.entries);
    }

    public RequestConfig setNoRetries() {
        this.retryCount = -3;
        return this;
    }

    /**
     * Keeps at most one entry per track id (the track group's type). Older entries with the same id
     * are removed before the put under the TrackGroup.
     */
    public RequestConfig addEntry(IndexedSelection2 entry) {
        TrackGroup tracks = entry.tracks;
        this.removeEntriesFor(tracks.type);
        // Example: with group A (type 1) already stored, adding an entry for group B of type 1
        // first removes A's entry, so the map ends with only B's, even though A and B are
        // different keys.
        this.entries.put(tracks, entry);
        return this;
    }

    public RequestConfig reset() {
        // Only transformation and enabled change; flags, entries and all bounds are kept.
        return this.setAllowedPaths();
    }

    /**
     * Replaces the transformation with the filters as normalized language codes and clears enabled. With no filters
     * the list is empty, which is what reset relies on. A null filter throws NullPointerException.
     */
    public RequestConfig setAllowedPaths(String... filters) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (String filter : filters) {
            Objects.requireNonNull(filter);
            // Filters keep their given order, duplicates included, after normalization.
            builder.add(Util.normalizeLanguageCode(filter));
        }

        this.transformation = builder.build();
        this.enabled = false;
        return this;
    }

    public RequestConfig disable() {
        this.enabled = false;
        return this;
    }

    public RequestConfig setFlag(int flag, boolean set) {
        HashSet flags = this.flags;
        if (set) {
            // flag is boxed to Integer; adding a flag already present or removing an absent one
            // leaves the set unchanged.
            flags.add(flag);
            return this;
        }
        flags.remove(flag);
        return this;
    }

    /**
     * Skips all initialisation: ints stay 0, booleans false, and every reference, entries and
     * flags included, stays null until copyFrom assigns them.
     */
    public RequestConfig(int ignored) {}
}
