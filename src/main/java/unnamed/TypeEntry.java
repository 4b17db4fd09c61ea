// Stand-in for kotlin-reflect internals that AppHelpers.isNullableReachable names; nothing in the app calls it.
package unnamed;

public interface TypeEntry {
}
