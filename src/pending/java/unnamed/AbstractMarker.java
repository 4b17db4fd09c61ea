package unnamed;

/**
 * Abstract class with no members of its own; implements DrmProvider.
 */
public abstract class AbstractMarker implements DrmProvider {}
