/*
 * Marker interface that adds nothing to ValueProvider.
 */
package unnamed;

public interface ScopedMarker2 extends ValueProvider {
}
