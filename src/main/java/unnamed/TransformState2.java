/*
 * Holds the edit state of two stacked layers as numbers plus two 4x4 matrices: a first transform
 * (rotation, zoom, translateX/Y) applied into rotationMatrix and a second (secondaryRotation,
 * scaleFactor, panX/Y) applied into scaleMatrix, next to background fields label, typeIndex and
 * channelValues. Rotation and scale setters keep each number and its matrix in step by applying
 * only the change to the matrix, while translations live only in the numbers. copyFrom shares
 * several arrays with its source, whereas clone copies every array, and isEqualTo compares floats
 * with a 0.005 tolerance. Gson reads and writes the fields under their SerializedName keys.
 */
package unnamed;

import android.opengl.Matrix;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import com.google.gson.annotations.SerializedName;

public final class TransformState2 implements Cloneable, Serializable {
    /**
     * The CBP_n and COP_n keys are what Gson writes to JSON; a Java field can be renamed freely,
     * but changing a key means JSON written under the old key no longer maps back to its field.
     */
    @SerializedName("CBP_1")
    private String label;
    @SerializedName("CBP_2")
    private int typeIndex;
    @SerializedName("CBP_3")
    private boolean mirrored;
    /**
     * Three entries by default; getFirstChannel reads the first one.
     */
    @SerializedName("CBP_4")
    private int[] channelValues;
    @SerializedName("CBP_5")
    private float alpha;
    @SerializedName("CBP_6")
    private float zoom;
    @SerializedName("CBP_7")
    private float translateX;
    @SerializedName("CBP_8")
    private float translateY;
    @SerializedName("CBP_9")
    private float rotation;
    /**
     * 16 floats used as an android.opengl.Matrix 4x4 matrix for the first transform.
     */
    @SerializedName("CBP_10")
    private float[] rotationMatrix;
    @SerializedName("CBP_11")
    private float scaleFactor;
    @SerializedName("CBP_12")
    private float panX;
    @SerializedName("CBP_13")
    private float panY;
    @SerializedName("CBP_14")
    private float secondaryRotation;
    /**
     * Same 16-float shape, for the second transform.
     */
    @SerializedName("CBP_15")
    private float[] scaleMatrix;
    @SerializedName("CBP_16")
    private boolean visible;
    /**
     * setBounds sets baseHeight while setSize sets height; the two fitting calls keep separate
     * heights but share width.
     */
    @SerializedName("CBP_17")
    private float baseHeight;
    @SerializedName("CBP_18")
    private float height;
    @SerializedName("CBP_20")
    private float width = 0.0f;
    /**
     * copyFrom copies orderIndex, but not extraText.
     */
    @SerializedName("COP_11")
    public int orderIndex;
    @SerializedName("COP_12")
    public String extraText;
    /**
     * These three have no SerializedName, so Gson uses the field names; they stay null until
     * assigned, reset sets them back to null, and copyFrom shares them by reference.
     */
    public float[] overlayMatrix = null;
    public float[] backgroundMatrix = null;
    public float[] filterMatrix = null;

    /**
     * rotationMatrix and scaleMatrix start as all zeros and hold the identity only once
     * resetRotation, resetPan, setSize or setBounds has written them.
     */
    public TransformState2() {
        this.rotationMatrix = new float[16];
        this.scaleFactor = 1.0f;
        this.scaleMatrix = new float[16];
        this.visible = false;
        this.label = "";
        this.typeIndex = 0;
        this.mirrored = false;
        int[] colors = {0, 0, 0};
        this.channelValues = colors;
        this.alpha = 0.0f;
        this.zoom = 1.0f;
    }

    /**
     * Second transform's pan; unlike rotation and scale it is kept only in panX and panY and never
     * applied to scaleMatrix.
     */
    public final void translate(float deltaX, float deltaY) {
        this.panX += deltaX;
        this.panY += deltaY;
    }

    public final void setRotation(float rotation) {
        // The matrix is rotated by the change from the previous angle.
        float delta = rotation - this.rotation;
        this.rotation = rotation;
        // Java's float remainder keeps the sign: setting 370 after 10 rotates the matrix by 360
        // and stores 10, while -30 is stored as -30.
        this.rotation %= 360.0f;
        MatrixUtils.rotate(delta, this.rotationMatrix);
    }

    public final void zoom(float scale) {
        // Applied only when AspectRatioMatrix.canScale accepts the current zoom and the factor
        // against the bounds 0.1 and 3.0; a refused step leaves both zoom and the matrix
        // unchanged.
        if (AspectRatioMatrix.canScale(this.zoom, scale, 0.1f, 3.0f)) {
            this.zoom *= scale;
            MatrixUtils.scale(scale, scale, this.rotationMatrix);
        }
    }

    /**
     * First transform's translation, kept only in translateX and translateY and never applied to
     * rotationMatrix.
     */
    public final void shift(float dx, float dy) {
        this.translateX += dx;
        this.translateY += dy;
    }

    public final boolean isEqualTo(TransformState2 transformationInfo) {
        if (transformationInfo == null) {
            return false;
        }
        // Floats count as equal within 0.005 and arrays must match element by element; width,
        // height, baseHeight, orderIndex, extraText, fillMode and size are not compared.
        return TextUtils.equals(this.label, transformationInfo.label) && this.typeIndex == transformationInfo.typeIndex && this.mirrored == transformationInfo.mirrored && this.visible == transformationInfo.visible && Arrays.equals(this.channelValues, transformationInfo.channelValues) && Arrays.equals(this.overlayMatrix, transformationInfo.overlayMatrix) && Arrays.equals(this.backgroundMatrix, transformationInfo.backgroundMatrix) && Arrays.equals(this.filterMatrix, transformationInfo.filterMatrix) && Arrays.equals(this.rotationMatrix, transformationInfo.rotationMatrix) && Arrays.equals(this.scaleMatrix, transformationInfo.scaleMatrix) && Math.abs(this.alpha - transformationInfo.alpha) < 0.005f && Math.abs(this.zoom - transformationInfo.zoom) < 0.005f && Math.abs(this.translateX - transformationInfo.translateX) < 0.005f && Math.abs(this.translateY - transformationInfo.translateY) < 0.005f && Math.abs(this.rotation - transformationInfo.rotation) < 0.005f && Math.abs(this.scaleFactor - transformationInfo.scaleFactor) < 0.005f && Math.abs(this.panX - transformationInfo.panX) < 0.005f && Math.abs(this.panY - transformationInfo.panY) < 0.005f && Math.abs(this.secondaryRotation - transformationInfo.secondaryRotation) < 0.005f;
    }

    /**
     * Clears the background fields and both transforms, but visible, orderIndex, extraText, width,
     * height, baseHeight, fillMode and size keep their values.
     */
    public final void reset() {
        this.label = "";
        this.typeIndex = 0;
        this.mirrored = false;
        this.channelValues = new int[]{0, 0, 0};
        this.overlayMatrix = null;
        this.backgroundMatrix = null;
        this.filterMatrix = null;
        this.alpha = 0.0f;
        resetRotation();
        resetPan();
    }

    public final void resetColors() {
        // A new array is assigned rather than the old one zeroed, so an array shared through
        // copyFrom or setChannelValues is left untouched.
        this.channelValues = new int[]{0, 0, 0};
    }

    /**
     * Returns the second transform to no pan, scale 1 and angle 0 with scaleMatrix at identity;
     * width and height are kept.
     */
    public final void resetPan() {
        this.panX = 0.0f;
        this.panY = 0.0f;
        this.scaleFactor = 1.0f;
        this.secondaryRotation = 0.0f;
        float[] identity = MatrixUtils.IDENTITY;
        Matrix.setIdentityM(this.scaleMatrix, 0);
    }

    public final void setSize(float width, float height) {
        // Resets the second transform first, so any earlier pan, scale or angle is dropped before
        // scaleMatrix is fitted to width by height through MatrixUtils.fitAspect.
        resetPan();
        this.width = width;
        this.height = height;
        float[] identity = MatrixUtils.IDENTITY;
        Matrix.setIdentityM(this.scaleMatrix, 0);
        MatrixUtils.fitAspect(width, height, this.scaleMatrix, true);
    }

    public final void resetRotation() {
        // Returns the first transform to no translation, zoom 1 and angle 0 with rotationMatrix at
        // identity.
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.zoom = 1.0f;
        this.rotation = 0.0f;
        float[] identity = MatrixUtils.IDENTITY;
        Matrix.setIdentityM(this.rotationMatrix, 0);
    }

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public final void setMirrored(boolean z) {
        this.mirrored = z;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final void setTypeIndex(int i) {
        this.typeIndex = i;
    }

    public final void setChannelValues(int[] iArr) {
        // Stores the caller's array itself, so later changes to that array show up here.
        this.channelValues = iArr;
    }

    public final void setAlpha(float f) {
        this.alpha = f;
    }

    /**
     * channelValues and the three optional matrices are shared by reference with the source, while
     * the two main matrices are copied into this object's own arrays, so the source's matrices
     * must be at least as long as these; width, height, baseHeight, extraText, fillMode and size
     * are not copied.
     */
    public final void copyFrom(TransformState2 transformationInfo) {
        this.label = transformationInfo.label;
        this.typeIndex = transformationInfo.typeIndex;
        this.mirrored = transformationInfo.mirrored;
        this.channelValues = transformationInfo.channelValues;
        this.overlayMatrix = transformationInfo.overlayMatrix;
        this.backgroundMatrix = transformationInfo.backgroundMatrix;
        this.filterMatrix = transformationInfo.filterMatrix;
        this.alpha = transformationInfo.alpha;
        this.zoom = transformationInfo.zoom;
        this.translateX = transformationInfo.translateX;
        this.translateY = transformationInfo.translateY;
        this.rotation = transformationInfo.rotation;
        System.arraycopy(transformationInfo.rotationMatrix, 0, this.rotationMatrix, 0, this.rotationMatrix.length);
        this.scaleFactor = transformationInfo.scaleFactor;
        this.panX = transformationInfo.panX;
        this.panY = transformationInfo.panY;
        this.secondaryRotation = transformationInfo.secondaryRotation;
        System.arraycopy(transformationInfo.scaleMatrix, 0, this.scaleMatrix, 0, this.scaleMatrix.length);
        this.orderIndex = transformationInfo.orderIndex;
        this.visible = transformationInfo.visible;
    }

    @Override
    public TransformState2 clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly; every array is then duplicated so the clone can
        // change its matrices and colours without touching this object.
        TransformState2 clone = (TransformState2) super.clone();
        int[] iArr = this.channelValues;
        clone.channelValues = Arrays.copyOf(iArr, iArr.length);
        float[] fArr = this.overlayMatrix;
        clone.overlayMatrix = fArr == null ? null : Arrays.copyOf(fArr, fArr.length);
        float[] fArr2 = this.backgroundMatrix;
        clone.backgroundMatrix = fArr2 == null ? null : Arrays.copyOf(fArr2, fArr2.length);
        float[] fArr3 = this.filterMatrix;
        clone.filterMatrix = fArr3 != null ? Arrays.copyOf(fArr3, fArr3.length) : null;
        float[] fArr4 = this.rotationMatrix;
        clone.rotationMatrix = Arrays.copyOf(fArr4, fArr4.length);
        float[] fArr5 = this.scaleMatrix;
        clone.scaleMatrix = Arrays.copyOf(fArr5, fArr5.length);
        return clone;
    }

    public final float getBaseHeight() {
        return this.baseHeight;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    public final float[] getRotationMatrix() {
        // Returns the live array, not a copy, as do getChannelValues and getScaleMatrix: writing
        // into it changes this state.
        return this.rotationMatrix;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getTypeIndex() {
        return this.typeIndex;
    }

    public final int[] getChannelValues() {
        return this.channelValues;
    }

    public final int getFirstChannel() {
        int[] channelValues = this.channelValues;
        // Null or empty channel values read as 0.
        if (channelValues == null || channelValues.length == 0) {
            return 0;
        }
        return channelValues[0];
    }

    public final float[] getScaleMatrix() {
        return this.scaleMatrix;
    }

    public final float getScaleFactor() {
        return this.scaleFactor;
    }

    public final float getSecondaryRotation() {
        return this.secondaryRotation;
    }

    public final float getPanX() {
        return this.panX;
    }

    public final float getPanY() {
        return this.panY;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final float getTranslateX() {
        return this.translateX;
    }

    public final float getTranslateY() {
        return this.translateY;
    }

    public final boolean isMirrored() {
        return this.mirrored;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    /**
     * Fits rotationMatrix afresh to width by baseHeight but leaves the zoom, rotation and
     * translation numbers as they were; setRatio resets those first.
     */
    public final void setBounds(float width, float height) {
        this.width = width;
        this.baseHeight = height;
        float[] identity = MatrixUtils.IDENTITY;
        Matrix.setIdentityM(this.rotationMatrix, 0);
        MatrixUtils.fitAspect(width, height, this.rotationMatrix, true);
    }

    /**
     * The zoom transform starts over for the given aspect: no zoom, rotation or translation, and
     * rotationMatrix fitted to width by height.
     */
    public final void setRatio(float width, float height) {
        resetRotation();
        setBounds(width, height);
    }

    // Sets the zoom to scale; rotationMatrix is scaled by the change.
    public final void setScale(float scale) {
        // Example: zoom 2 and setScale(3) call zoom(1.5), which gives 3 if canScale accepts it.
        zoom(scale / this.zoom);
    }

    public final void setSecondaryRotation(float rotation) {
        // The matrix is rotated by the change from the previous angle.
        float delta = rotation - this.secondaryRotation;
        this.secondaryRotation = rotation;
        this.secondaryRotation %= 360.0f;
        MatrixUtils.rotate(delta, this.scaleMatrix);
    }

    public final void scaleBy(float factor) {
        float delta = factor - 1.0f;
        // Factors within 0.005 of 1 are ignored; growth is allowed only while the product stays
        // under 3, shrinking only while it stays over 0.1. Example: scaleFactor 2.9 and factor 1.1
        // give 3.19, so that step is refused.
        if ((delta > 0.005f && this.scaleFactor * factor < 3.0d) || (delta < -0.005f && this.scaleFactor * factor > 0.1d)) {
            this.scaleFactor *= factor;
            MatrixUtils.scale(factor, factor, this.scaleMatrix);
        }
    }

    // The cutout edit page's two layers: the foreground (the cut-out picture) is the first
    // transform (rotation, zoom, translate), the background the second (secondary rotation,
    // scale factor, pan).

    public final void translateForeground(float dx, float dy) {
        shift(dx, dy);
    }

    public final void translateBackground(float dx, float dy) {
        translate(dx, dy);
    }

    public final void scaleForeground(float factor) {
        zoom(factor);
    }

    public final void scaleBackground(float factor) {
        scaleBy(factor);
    }

    /** Turns the foreground to the given angle (degrees). */
    public final void rotateForeground(float rotation) {
        setRotation(rotation);
    }

    /** Turns the background to the given angle (degrees). */
    public final void rotateBackground(float rotation) {
        setSecondaryRotation(rotation);
    }

    /** The foreground's zoom (the first transform's scale; zoom multiplies it). */
    public final float getZoom() {
        return this.zoom;
    }

    public final float getForegroundRotation() {
        return this.rotation;
    }

    public final float getBackgroundRotation() {
        return this.secondaryRotation;
    }

    public final void resetForeground() {
        resetRotation();
    }

    public final void resetBackground() {
        resetPan();
    }

    // The cutout background's names (CutoutBgPresenter keeps the background in label, typeIndex and
    // channelValues).

    /** The background colours (= getChannelValues). */
    public final int[] getColors() {
        return this.channelValues;
    }

    /** The background picture's path (= getLabel); empty without one. */
    public final String getBgPath() {
        return this.label;
    }

    /** Whether the background is a picture of the user's (type 4, CutoutBgPresenter.BG_IMAGE). */
    public final boolean hasCustomBg() {
        return this.typeIndex == 4;
    }

    /** The key of the chosen background (= getLabel: its path or name); the colour page marks the entry with it. */
    public final String getKey() {
        return this.label;
    }

    /** The background's own aspect (height of its fitted size); resetBackground keeps it. */
    public final float getBaseScale() {
        return this.height;
    }

    /** Fits the background (of aspect baseScale) to a picture of the given ratio again. */
    public final void applyRatio(float ratio, float baseScale) {
        setSize(ratio, baseScale);
    }
    /** How the cutout background fills the picture (0: a plain colour; the colour list resets it). */
    public int fillMode;

    /** The cutout edit page's degree bar (0 to 100), as its last applied step left it. */
    public int size;

    /** Takes the degree bar's value (ActionDispatcher 15: steps of 2 or more). */
    public final void updateSize(int size) {
        this.size = size;
    }
}
