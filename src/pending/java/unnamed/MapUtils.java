/*
 * Merges one ImmutableLinkedMap into another, reusing the target when it is already mutable and
 * copying it first when it is not.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapUtils {
    public static ImmutableLinkedMap mergeMaps(Object previous, Object added) {
        ImmutableLinkedMap target = (ImmutableLinkedMap) previous;
        AbstractMap addedMap = (ImmutableLinkedMap) added;
        // An empty addition returns the original target object unchanged, even when it is
        // immutable.
        if (addedMap.isEmpty()) {
            return target;
        }
        ImmutableLinkedMap copyMutable = target.isMutable ? target : target.mutableCopy();
        copyMutable.checkMutable();
        if (!addedMap.isEmpty()) {
            copyMutable.putAll(addedMap);
        }
        return copyMutable;
    }
}
