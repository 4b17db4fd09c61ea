// A slider callback that StorageConfigManager implements (its onValueChanged case); written from that implementer, nothing else names it.
package unnamed;

/** A slider's value changed. */
public interface ValueChangeListener {
    void onValueChanged(int value);
}
