// Stand-in for a colour picker's callback internals that StorageConfigManager case onColorPicked/onPickerDismissed names; nothing in the app creates that case.
package unnamed;

/** The colour picker picked a colour, or was closed. */
public interface ColorPickerCallback {
    void onColorPicked(int color);

    void onPickerDismissed();
}
