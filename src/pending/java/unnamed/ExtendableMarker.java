package unnamed;

/**
 * Adds no members beyond OutlineHost.
 */
public interface ExtendableMarker extends OutlineHost {
}
