package unnamed;

import java.util.Arrays;

/**
 * The effect settings of a grid image (GridImageItem.mosaicSettings, which EffectFragment hands
 * to EffectPresenter.state and the camera fills from its effect item): brush name, opacity,
 * strength, size and density, with its transform matrix, and the chosen effect below.
 */
public final class RenderState implements Cloneable {
    public String name;
    public int opacity;
    public float scale;
    public float[] matrix;
    public int size;
    public int strength;
    public int density;
    public float ratio;
    public boolean enabled;

    // The effect applied to the grid image, as the effect screen fills it from the chosen item
    // (EffectPresenter.applyEffectItem, EffectFragment, EditGestureListener kind 4; the blur
    // screen's config): ids, ground, sliders (-1 hides the second and third), the blend or
    // overlay source, the light effect's brightness band, and the overlay's transform.
    public String itemId;
    public String groupId;
    public int localType;
    public String effectFilterName;
    public String effectName;
    public String effectType;
    public int groundType;
    public int selectedTab;
    public int progress;
    public int secondProgress;
    public int thirdProgress;
    public int alignMode;
    public int blendType;
    public boolean fullMode;
    public String sourcePath;
    public String backSourcePath;
    public float sourceAspectRatio;
    public int effectModeIndex;
    public float lowerBrightnessThreshold;
    public float higherBrightnessThreshold;
    public String filterImgPath;
    public boolean blendColor;
    public float rotation;
    public float translateX;
    public float translateY;
    public float centerX;
    public float centerY;
    public float initialScale = 1.0f;
    public float initialRotation;

    // A deep copy: the matrix is not shared with the copy.
    public RenderState copy() {
        try {
            RenderState state = (RenderState) super.clone();
            if (this.matrix != null) {
                state.matrix = Arrays.copyOf(this.matrix, this.matrix.length);
            }
            return state;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
