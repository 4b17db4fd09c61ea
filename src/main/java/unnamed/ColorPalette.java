/*
 * Returns two fixed colors parsed from ARGB hex strings on each call, an opaque black background
 * and a dark grey surface.
 */
package unnamed;

import android.graphics.Color;

public final class ColorPalette extends AppConfigProvider {
    public ColorPalette(int colorPalette) {
        super(colorPalette);
    }

    public final int getBackgroundColor() {
        return Color.parseColor("#ff000000");
    }

    public final int getSurfaceColor() {
        return Color.parseColor("#ff202020");
    }
}
