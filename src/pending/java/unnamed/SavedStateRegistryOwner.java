package unnamed;

/**
 * Adds getSavedStateRegistry() to whatever o94 requires.
 */
public interface SavedStateRegistryOwner extends o94 {

    SavedStateRegistry getSavedStateRegistry();

}
