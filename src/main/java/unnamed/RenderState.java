package unnamed;

import android.opengl.Matrix;
import android.text.TextUtils;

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

    /**
     * Whether the effect is a picture laid over the photo that the user may move, turn and scale
     * (a blend or overlay source that does not fill the photo).
     */
    public boolean isTransformable() {
        return !fullMode && !TextUtils.isEmpty(sourcePath);
    }

    /** Whether an effect is chosen (the state the renderer applies). */
    public boolean isEnabled() {
        return enabled;
    }

    /** Re-derives whether an effect is on from the chosen effect's names (empty: off). */
    public void update() {
        enabled = !TextUtils.isEmpty(effectName) || !TextUtils.isEmpty(itemId) || !TextUtils.isEmpty(effectFilterName);
    }

    /**
     * Puts the overlay back in place: centred, turned by rotation and scaled by scale, its source
     * keeping its own shape inside a photo of canvasRatio (width / height).
     */
    public void resetTransform(float canvasRatio, float scale, float rotation) {
        this.scale = scale;
        this.rotation = rotation;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        if (this.matrix == null || this.matrix.length != 16) {
            this.matrix = new float[16];
        }
        Matrix.setIdentityM(this.matrix, 0);
        MatrixUtils.fitAspect(canvasRatio, sourceAspectRatio, this.matrix, true);
        MatrixUtils.scale(scale, scale, this.matrix);
        MatrixUtils.rotate(rotation, this.matrix);
    }

    /**
     * Fits the overlay of a newly chosen source to a photo of canvasRatio: in full mode it fills
     * the photo (identity), else it starts centred at its initial scale and rotation.
     */
    public void updateRatio(float canvasRatio, float sourceAspectRatio, boolean fullMode) {
        this.ratio = canvasRatio;
        this.sourceAspectRatio = sourceAspectRatio;
        this.fullMode = fullMode;
        if (fullMode) {
            this.scale = 1.0f;
            this.rotation = 0.0f;
            this.translateX = 0.0f;
            this.translateY = 0.0f;
            if (this.matrix == null || this.matrix.length != 16) {
                this.matrix = new float[16];
            }
            Matrix.setIdentityM(this.matrix, 0);
            return;
        }
        resetTransform(canvasRatio, initialScale, initialRotation);
    }

    /** The blur screen's read of the source picture's aspect ratio (CommonUtils.loadSourceInfo). */
    public float sourceInfo;

    /** The blur screen's name for updateRatio: fits the overlay of a source of that aspect ratio. */
    public void updateSourceRect(float canvasRatio, float sourceAspectRatio, boolean fullMode) {
        updateRatio(canvasRatio, sourceAspectRatio, fullMode);
    }

    /** Clears the chosen effect and its settings, keeping the brush fields. */
    public void reset() {
        itemId = null;
        groupId = null;
        effectFilterName = null;
        effectName = null;
        effectType = null;
        sourcePath = null;
        backSourcePath = null;
        filterImgPath = null;
        fullMode = false;
        progress = 0;
        secondProgress = -1;
        thirdProgress = -1;
        centerX = 0.0f;
        centerY = 0.0f;
        initialScale = 1.0f;
        initialRotation = 0.0f;
        enabled = false;
        if (matrix != null && matrix.length == 16) {
            resetTransform(ratio, 1.0f, 0.0f);
        } else {
            scale = 1.0f;
            rotation = 0.0f;
            translateX = 0.0f;
            translateY = 0.0f;
        }
    }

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

    /**
     * Whether the blur has a centre the user can drag (the blur screen's centre-point overlay): a
     * chosen effect that does not cover the whole picture. Which blur kinds carry a centre is not
     * kept anywhere else; fullMode is the one flag that tells a whole-picture effect apart.
     */
    public boolean hasCenterPoint() {
        return !TextUtils.isEmpty(itemId) && !fullMode;
    }

    /** Whether the centre-point overlay is shown for this state (the same test). */
    public boolean isCenterVisible() {
        return hasCenterPoint();
    }

    // The camera effect's play settings (CameraActivity, from the chosen CameraEffectRvItem): how
    // many frames it runs, its opacity, whether it changes with time, and its single source
    // picture once loaded.
    public int limitCount;
    public float alphaPercent;
    public boolean changeAccordTime;
    public transient android.graphics.Bitmap loadedSource;
}
