// A colour picker's callback that StorageConfigManager implements (its onColorPicked/onPickerDismissed case); written from that implementer, nothing else names it.
package unnamed;

/** The colour picker picked a colour, or was closed. */
public interface ColorPickerCallback {
    void onColorPicked(int color);

    void onPickerDismissed();
}
