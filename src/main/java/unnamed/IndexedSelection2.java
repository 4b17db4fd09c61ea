/*
 * Pairs a TrackGroup with an immutable list of track indices. Construction checks that every index
 * falls inside the group. Equality and hashing cover both parts.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.source.TrackGroup;

public final class IndexedSelection2 {
   static {
      ConstantsHelper.toKey(0);
      ConstantsHelper.toKey(1);
   }

   public final TrackGroup tracks;
   public final ImmutableList indices;

   public IndexedSelection2(TrackGroup tracks, List indices) {
      super();
      // An empty list skips the check; otherwise only the min and max are tested, e.g. indices [2,
      // 0] against a group of length 2 fail because max 2 is not below 2.
      if (!indices.isEmpty() && (((Integer) Collections.min(indices)).intValue() < 0
              || ((Integer) Collections.max(indices)).intValue() >= tracks.length)) {
         throw new IndexOutOfBoundsException();
      }
      this.tracks = tracks;
      // The list is copied, so later changes to the caller's list do not affect this selection.
      this.indices = ImmutableList.copyOf(indices);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other != null) {
         Class otherClass = other.getClass();
         // Exact class comparison keeps subclasses or other types from ever comparing equal.
         if (IndexedSelection2.class == otherClass) {
            IndexedSelection2 selection = (IndexedSelection2) other;
            if (this.tracks.equals(selection.tracks) && this.indices.equals(selection.indices)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int tracksHash = this.tracks.hashCode();
      // Combines both hashes as 31 × indices + tracks, so equal selections always hash the same.
      return this.indices.hashCode() * 31 + tracksHash;
   }
}
