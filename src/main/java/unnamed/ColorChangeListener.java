package unnamed;

/**
 * The text style pages' colour palette listener (MultiTypeHandler kinds 16 background / other
 * stroke): a colour was picked, or the page shows again and reselects the item's stored colour.
 */
public interface ColorChangeListener {
    void onColorSelected(int color);

    void restoreColorSelection();
}
