package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * A plain colour with rounded corners (the pro page's bottom panel in the discount colours).
 */
public final class RoundColorDrawable extends GradientDrawable {
    public RoundColorDrawable(int color) {
        setColor(color);
    }

    public void setRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    }
}
