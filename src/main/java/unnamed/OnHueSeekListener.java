package unnamed;

/**
 * The hue bar's listener (ColourDiskHueView); the bar hands each hue to the colour picker page the
 * listener belongs to (a MultiTypeHolder2 of a ColorPickerFragment).
 */
public interface OnHueSeekListener {
}
