package unnamed;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * The adjustments of one layer of an image (whole image, foreground or background): the slider
 * values, the HSL bands and the tone curves. Slider values are 0 when untouched; autoStrength and
 * flash are -1 until first chosen, so choosing them pushes their default strength.
 */
public final class AdjustResult implements Cloneable, Serializable {
    public int exposure;
    public int contrast;
    public int shadows;
    public int grain;
    public int convex;
    public int ambiance;
    public int vignette;
    public int fade;
    public int sharpen;
    public int vibrance;
    public int saturation;
    public int tint;
    public int highlights;
    public int temperature;
    public int autoStrength = -1;
    public int flash = -1;
    /** The camera template's skin tone (TemplateAdjust.mSkinTone); kept with the template's other values. */
    public float skinTone;
    public HslProperty hsl = new HslProperty();
    public PointFCurves toneCurveValue = new PointFCurves();

    public final void reset() {
        exposure = contrast = shadows = grain = convex = ambiance = vignette = fade = 0;
        sharpen = vibrance = saturation = tint = highlights = temperature = 0;
        autoStrength = flash = -1;
        hsl.reset();
        toneCurveValue.reset();
    }

    /**
     * True when no slider is moved (autoStrength and flash count only when positive).
     */
    public final boolean isDefault() {
        return exposure == 0 && contrast == 0 && shadows == 0 && grain == 0 && convex == 0 && ambiance == 0
                && vignette == 0 && fade == 0 && sharpen == 0 && vibrance == 0 && saturation == 0 && tint == 0
                && highlights == 0 && temperature == 0 && autoStrength <= 0 && flash <= 0;
    }

    /**
     * True when nothing at all is adjusted: sliders, HSL bands and tone curves.
     */
    public final boolean isEmpty() {
        return isDefault() && !isHslChanged() && !isCurveChanged();
    }

    public final boolean isHslChanged() {
        return !hsl.isDefault();
    }

    /**
     * A preset other than the first, or any channel off the identity line, counts as changed.
     */
    public final boolean isCurveChanged() {
        PointFCurves curves = toneCurveValue;
        return curves.selectedCurve > 0 || !isIdentity(curves.curveRgb) || !isIdentity(curves.curveRed)
                || !isIdentity(curves.curveGreen) || !isIdentity(curves.curveBlue);
    }

    private static boolean isIdentity(PointF[] points) {
        if (points == null) {
            return true;
        }
        for (PointF point : points) {
            if (Math.abs(point.x - point.y) >= 0.005f) {
                return false;
            }
        }
        return true;
    }

    public final boolean isSameAs(AdjustResult other) {
        return other != null && exposure == other.exposure && contrast == other.contrast && shadows == other.shadows
                && grain == other.grain && convex == other.convex && ambiance == other.ambiance
                && vignette == other.vignette && fade == other.fade && sharpen == other.sharpen
                && vibrance == other.vibrance && saturation == other.saturation && tint == other.tint
                && highlights == other.highlights && temperature == other.temperature
                && Math.max(autoStrength, 0) == Math.max(other.autoStrength, 0) && Math.max(flash, 0) == Math.max(other.flash, 0)
                && hsl.equals(other.hsl) && toneCurveValue.equals(other.toneCurveValue);
    }

    @Override
    public final AdjustResult clone() throws CloneNotSupportedException {
        AdjustResult result = (AdjustResult) super.clone();
        result.hsl = hsl.clone();
        result.toneCurveValue = toneCurveValue.clone();
        return result;
    }

    @Override
    public final String toString() {
        return "AdjustResult{exposure=" + exposure + ", contrast=" + contrast + ", shadows=" + shadows + ", grain=" + grain
                + ", convex=" + convex + ", ambiance=" + ambiance + ", vignette=" + vignette + ", fade=" + fade
                + ", sharpen=" + sharpen + ", vibrance=" + vibrance + ", saturation=" + saturation + ", tint=" + tint
                + ", highlights=" + highlights + ", temperature=" + temperature + ", autoStrength=" + autoStrength
                + ", flash=" + flash + ", hsl=" + hsl + "}";
    }
}
