// Stand-in for a slider's callback internals that StorageConfigManager case onValueChanged names; nothing in the app creates that case.
package unnamed;

/** A slider's value changed. */
public interface ValueChangeListener {
    void onValueChanged(int value);
}
