// A dialog-dismiss callback that StorageConfigManager implements (its onDismiss case); written from that implementer.
package unnamed;

/** The dialog was dismissed. */
public interface DismissCallback {
    void onDismiss();
}
