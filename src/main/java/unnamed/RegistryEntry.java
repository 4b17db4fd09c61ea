package unnamed;

/**
 * An entry of a keyed registry (ResourceManager.putEntry/getEntry): its holders store and fetch it
 * by key only.
 */
public final class RegistryEntry {
}
