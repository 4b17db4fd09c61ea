/*
 * Declares a single no-argument callback method for reporting successful initialization.
 */
package unnamed;

public interface InitializationCallback {
    void onInitializeSuccess();
}
