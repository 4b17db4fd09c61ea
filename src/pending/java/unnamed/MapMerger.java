/*
 * Merges second into first, copying first if it is not mutable; when second is empty, first itself
 * is returned unchanged.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
  public static CopyOnWriteMap mergeMaps(Object first, Object second) {
    CopyOnWriteMap merged = (CopyOnWriteMap) first;
    AbstractMap<Object, Object> other = (CopyOnWriteMap) second;
    if (!other.isEmpty()) {
      if (!merged.isMutable) {
        merged = merged.mutableCopy();
      }

      merged.ensureMutable();
      if (!other.isEmpty()) {
        merged.putAll(other);
      }
    }

    return merged;
  }
}
