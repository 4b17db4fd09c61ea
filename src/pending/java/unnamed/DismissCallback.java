// Stand-in for a dialog's dismiss callback internals that StorageConfigManager case onDismiss names; nothing in the app creates that case.
package unnamed;

/** The dialog was dismissed. */
public interface DismissCallback {
    void onDismiss();
}
