package unnamed;

/**
 * Declares no members of its own and adds nothing beyond OutlineHost.
 */
public interface ExtraMarker extends OutlineHost {
}
