/*
 * Stores track groups in an immutable list, compares arrays by contents and caches the hash code.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/** An immutable array of {@linkplain MediaTrackGroup track groups}. */
public final class TrackGroupArray2 implements EventSource {

  public static final TrackGroupArray2 EMPTY = new TrackGroupArray2();

  /**
   * Taken from the varargs array, so it matches trackGroups.size().
   */
  public final int length;

  public final ImmutableList trackGroups;
  public int cachedHashCode;

  public TrackGroupArray2(MediaTrackGroup... trackGroups) {
    this.trackGroups = ImmutableList.copyOf(trackGroups);
    length = trackGroups.length;
    // Ensure no duplicate track groups.
    for (int i = 0; i < this.trackGroups.size(); i++) {
      for (int j = i + 1; j < this.trackGroups.size(); j++) {
        // Duplicates are only logged, not rejected, so construction still succeeds. The pairwise
        // check costs n(n-1)/2 comparisons, e.g. 10 for five groups.
        if (this.trackGroups.get(i).equals(this.trackGroups.get(j))) {
          AppFileUtils.logError("",
              new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
        }
      }
    }
  }

  public final MediaTrackGroup get(int index) {
    return (MediaTrackGroup) trackGroups.get(index);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || TrackGroupArray2.class != obj.getClass()) {
      return false;
    }
    TrackGroupArray2 other = (TrackGroupArray2) obj;
    return length == other.length && trackGroups.equals(other.trackGroups);
  }

  @Override
  public final int hashCode() {
    // Zero means not yet computed, so a list whose hash is 0 is rehashed on every call.
    if (cachedHashCode == 0) {
      cachedHashCode = trackGroups.hashCode();
    }
    return cachedHashCode;
  }
}
