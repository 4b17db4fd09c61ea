/*
 * Holds an immutable list of TrackGroup entries with their count. Equality is by contents, and the
 * hash is computed once and then cached. EMPTY is a shared instance with no groups.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    public final int length;
    public final ImmutableList trackGroups;
    public int cachedHash;

    static {
        KeyEncoder.encode(0);
    }

    public TrackGroupArray(final TrackGroup... trackGroups) {
        // ImmutableList.copyOf copies the varargs array, so later changes to the caller's array do
        // not affect this object. It throws on null elements.
        this.trackGroups = ImmutableList.copyOf(trackGroups);
        this.length = trackGroups.length;
        // Every pair is compared once, O(n²). A duplicate is reported through AppUtils6 rather
        // than thrown, so construction still completes with the duplicates kept.
        for (int i = 0; i < this.trackGroups.size(); ++i) {
            int i1 = i + 1;

            for (int j = i1; j < this.trackGroups.size(); ++j) {
                if (((TrackGroup) this.trackGroups.get(i)).equals(this.trackGroups.get(j))) {
                    AppUtils6.reportError("", (new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray.")));
                }
            }
        }
    }

    public final TrackGroup getTrackGroup(int index) {
        return (TrackGroup) this.trackGroups.get(index);
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else {
            boolean result;
            if (obj != null) {
                Class second = obj.getClass();
                // The exact-class check means subclasses never compare equal; the class is final
                // anyway.
                if (TrackGroupArray.class == second) {
                    TrackGroupArray second1 = (TrackGroupArray) obj;
                    if (this.length == second1.length && this.trackGroups.equals(second1.trackGroups)) {
                        result = true;
                        return result;
                    }
                }
            }

            result = false;
            return result;
        }
    }

    public final int hashCode() {
        // Zero means "not yet computed", so a list whose real hash is 0 is rehashed on every call,
        // though the result is the same.
        if (this.cachedHash == 0) {
            this.cachedHash = this.trackGroups.hashCode();
        }

        return this.cachedHash;
    }

    public final String toString() {
        return this.trackGroups.toString();
    }
}
