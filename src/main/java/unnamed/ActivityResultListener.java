// Stand-in for AndroidX Fragment (the fragment manager's activity-result callback) internals that StorageConfigManager case onActivityResult names; nothing in the app creates that case.
package unnamed;

/** Receives an activity result. */
public interface ActivityResultListener {
    void onActivityResult(Object result);
}
