package unnamed;

/**
 * The effect set on a picture: its type (overlay, cameraWeather, blur, punk, blend, bling, clone,
 * split), the name of the effect within the type, and the path of its resources.
 */
public class EffectProperty extends GpuFrame implements Cloneable {
    public String path = "";
    public String effectType = "";
    public String effectName = "";
    /** The kind within the effect (the blur uses 2 for a masked blur). */
    public int type;
    /** The effect level, 0..100. */
    public int level = 50;

    /**
     * The effect as the picture holds it (GridImageItem.mosaicSettings, which the effect screen
     * fills): its type, its filter name, its level (progress), its source picture and that
     * picture's placement. path is the source picture, or the chosen item's id when the effect has
     * none (the render pipeline only asks that it be set).
     */
    public static EffectProperty of(RenderState state) {
        EffectProperty property = new EffectProperty();
        if (state == null) {
            return property;
        }
        property.effectType = state.effectType == null ? "" : state.effectType;
        String name = android.text.TextUtils.isEmpty(state.effectFilterName) ? state.effectName : state.effectFilterName;
        property.effectName = name == null ? "" : name;
        String path = android.text.TextUtils.isEmpty(state.sourcePath) ? state.itemId : state.sourcePath;
        property.path = path == null ? "" : path;
        property.level = state.progress;
        property.intensity = state.progress;
        property.patternPath = state.sourcePath == null ? "" : state.sourcePath;
        property.patternRotation = state.rotation;
        property.patternTranslateX = state.translateX;
        property.patternTranslateY = state.translateY;
        return property;
    }

    @Override
    public EffectProperty clone() {
        try {
            return (EffectProperty) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
