/*
 * Declares no members of its own; its whole contract comes from ListenerMarker.
 */
package unnamed;

public interface TrackingListener extends ListenerMarker {}
