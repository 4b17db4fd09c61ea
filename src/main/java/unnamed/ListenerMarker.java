package unnamed;

/**
 * Marker with no members; TrackingListener extends it.
 */
public interface ListenerMarker {
}
