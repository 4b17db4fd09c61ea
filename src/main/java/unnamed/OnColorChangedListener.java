package unnamed;

/**
 * Told the colour a colour picker (colour disk, colour drop, a colour row) has just chosen, as an
 * ARGB int.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
