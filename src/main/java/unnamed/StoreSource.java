// Stand-in for library internals that MultiRoleHolder kind 7 (owner, source) names; nothing in the app creates that kind, and nothing calls the source.
package unnamed;

/** Where MultiRoleHolder kind 7's store comes from (no member is called on it). */
public interface StoreSource {
}
