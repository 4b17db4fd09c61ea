// Stand-in for kotlin-reflect internals that AppHelpers.isNullableReachable/isSubtypeWithCheck names; nothing in the app calls it.
package unnamed;

public interface TypeNode {
}
