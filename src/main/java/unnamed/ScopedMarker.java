/*
 * Marker interface that only extends OutlineHost, declaring no members of its own.
 */
package unnamed;

public interface ScopedMarker extends OutlineHost {}
