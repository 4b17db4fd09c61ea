// Stand-in for kotlin-reflect internals that AppHelpers.isNullableReachable names; nothing in the app calls it.
package unnamed;

import java.util.HashSet;

/** The set of types already expanded. */
public final class TypeSet extends HashSet<Object> {
}
