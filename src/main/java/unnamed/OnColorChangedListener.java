package unnamed;

/**
 * Told each colour a picker view (ColourDiskView, ColorDropView) settles on, as an ARGB int.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
