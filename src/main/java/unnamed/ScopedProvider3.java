/*
 * Marker interface that adds no members to OutlineHost.
 */
package unnamed;

public interface ScopedProvider3 extends OutlineHost {
}
