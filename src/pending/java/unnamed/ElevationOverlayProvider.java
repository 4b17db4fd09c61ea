/*
 * Tints a background colour toward the theme's elevation overlay colour, by an amount that grows
 * with elevation. It applies only when the theme enables overlays and the background, made opaque,
 * equals colorSurface. All theme values and the screen density are read once, in the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import lornenor.pictureeditor.photoeditor.R;

public final class ElevationOverlayProvider {

    /**
     * Math.round(5.1) gives 5, the fixed alpha applied to the accent overlay.
     */
    public static final int ROUNDED_SCALE = (int) Math.round(255 * 0.02D);
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int accentOverlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(final Context context) {
        TypedValue enabledValue = Assertions.resolveAttribute(context, R.attr.elevationOverlayEnabled);
        // 18 is TypedValue.TYPE_INT_BOOLEAN
        this.overlayEnabled = enabledValue != null && enabledValue.type == 18 && enabledValue.data != 0;

        this.overlayColor = ClassIds.getThemeAttrData(context, R.attr.elevationOverlayColor, 0);
        this.accentOverlayColor = ClassIds.getThemeAttrData(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ClassIds.getThemeAttrData(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int applyOverlay(float elevation, final int backgroundColor) {
        if (this.overlayEnabled && ColorBlend.setAlpha(backgroundColor, 255) == this.surfaceColor) {
            int backgroundColorAlpha = Color.alpha(backgroundColor);
            // The blend uses an opaque copy of the background, and the original alpha is put back
            // on return.
            int colorWithOverlay = ClassIds.withAlpha(calculateOverlayAlphaFraction(elevation), ColorBlend.setAlpha(backgroundColor, 255), this.overlayColor);
            // The accent is layered only when the elevation gives a positive fraction and an
            // accent colour is set (non-zero).
            if (calculateOverlayAlphaFraction(elevation) > 0.0F && this.accentOverlayColor != 0) {
                colorWithOverlay =
                        ColorBlend.composite(ColorBlend.setAlpha(this.accentOverlayColor, ROUNDED_SCALE), colorWithOverlay);
            }

            return ColorBlend.setAlpha(colorWithOverlay, backgroundColorAlpha);
        } else {
            return backgroundColor;
        }
    }

    private float calculateOverlayAlphaFraction(float elevation) {
        float alphaFraction = 0.0F;
        if (!(this.density <= 0.0F) && !(elevation <= 0.0F)) {
            // The fraction is (4.5·ln(1 + elevation/density) + 2)/100. For example, density 2 and
            // elevation 8 give ln 5 ≈ 1.609, so the fraction is ≈ 0.0924. Zero or negative inputs
            // give 0.
            alphaFraction = ((float) Math.log1p(elevation / this.density) * 4.5F + 2.0F) / 100.0F;
        }

        return Math.min(alphaFraction, 1.0F);
    }
}
