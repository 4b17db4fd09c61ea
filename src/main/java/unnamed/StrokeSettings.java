package unnamed;

/**
 * The edit property of a tattoo (the style of its TextSticker): its colour, opacity and stroke
 * width, the eraser settings, the shown control buttons, the border flag, the shadow, the scale
 * and the layer style. The tattoo presenters, pages and renderer read and write these fields.
 */
public final class StrokeSettings {
    /** The tattoo colour: a ColorInt preset tint (UnknownVersion: none, the image's own colours) or a SolidFill. */
    public ColorValue color = new ColorInt(UnknownVersion.INSTANCE);
    /** Null or 0 counts as unchanged (no unlock needed). */
    public Opacity opacity;
    /** Null or 0 counts as no stroke. */
    public LayerStyle strokeWidth;
    /** The eraser brush width, feathering width and whether erasing (brush) rather than restoring is chosen. */
    public ValueClamper mEraser = new ValueClamper(30, 30, true);
    public ControlBtnVisible mControlBtnVisible = new ControlBtnVisible(true, true, true);
    /** Whether the tattoo shows its frame and handles: on from placing, off only while the eraser page is open (TattooEditFragment). */
    public Boolean mDrawBorder = Boolean.TRUE;
    public ShadowSettings shadow;
    public ScaleValue scale = new ScaleValue(100, 0);
    public LayerStyle layerStyle;
    /** How the tattoo blends with the picture. */
    public BlendStyle blend = new BlendStyle(SerializerRegistry.MULTIPLY);
    /** The body-fit mesh the tattoo follows (an asset path); null when none is fitted. */
    public String bodyFitPath;

    /** A copy with the same values (the value objects are immutable, so they are shared). */
    public StrokeSettings copy() {
        StrokeSettings copy = new StrokeSettings();
        copy.color = color;
        copy.opacity = opacity;
        copy.strokeWidth = strokeWidth;
        copy.mEraser = mEraser;
        copy.mControlBtnVisible = mControlBtnVisible;
        copy.mDrawBorder = mDrawBorder;
        copy.shadow = shadow;
        copy.scale = scale;
        copy.layerStyle = layerStyle;
        copy.blend = blend;
        copy.bodyFitPath = bodyFitPath;
        return copy;
    }

    /** Whether other holds the same values. */
    public boolean sameStyle(StrokeSettings other) {
        return other != null && java.util.Objects.equals(color, other.color) && java.util.Objects.equals(opacity, other.opacity)
                && java.util.Objects.equals(strokeWidth, other.strokeWidth) && java.util.Objects.equals(mEraser, other.mEraser)
                && java.util.Objects.equals(mControlBtnVisible, other.mControlBtnVisible) && java.util.Objects.equals(mDrawBorder, other.mDrawBorder)
                && java.util.Objects.equals(shadow, other.shadow) && java.util.Objects.equals(scale, other.scale)
                && java.util.Objects.equals(layerStyle, other.layerStyle) && java.util.Objects.equals(blend, other.blend)
                && java.util.Objects.equals(bodyFitPath, other.bodyFitPath);
    }
}
