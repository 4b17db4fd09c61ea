package unnamed;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Adds getSavedStateRegistry() to whatever o94 requires.
 */
public interface SavedStateRegistryOwner extends DefaultLifecycleObserver {

    SavedStateRegistry getSavedStateRegistry();

}
