/*
 * Holds a crop box as fractions of the picture (0 to 1 on each axis), along with rotation and
 * shift values, and maps that box to pixel rectangles and sizes. rotate, flipVertical and
 * flipHorizontal each transform the box about the picture centre (0.5, 0.5) with an Android Matrix
 * and store the resulting bounding rectangle back. The equality and crop checks compare with a
 * 0.005 tolerance. Fields serialise under short Gson keys, and all of them are primitives, so a
 * clone shares nothing with its source.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class CropState implements Cloneable, Serializable{
    /**
     * The defaults describe the full picture. reset restores these same values, including
     * mCropRatio -1 and mRatioMode 1.
     */
    @SerializedName("CP_1")
    public float mMinX = 0;
    @SerializedName("CP_2")
    public float mMinY = 0;
    @SerializedName("CP_3")
    public float mMaxX = 1;
    @SerializedName("CP_4")
    public float mMaxY = 1;
    @SerializedName("CP_5")
    public float mCropRatio = -1;
    @SerializedName("CP_6")
    public int mRatioMode = 1;
    /**
     * mRotation is read by equals and hasTransform, but rotate() changes only the box, not this
     * field.
     */
    @SerializedName("CP_7")
    public float mRotation = 0;

    @SerializedName("CP_8")
    public float mTranslateX;

    @SerializedName("CP_9")
    public float mTranslateY;

    @Override
    public String toString() {
        return "mMinX=" + this.mMinX + ", mMinY=" + this.mMinY + ", mMaxX=" + this.mMaxX + ", mMaxY=" + this.mMaxY + ", mCropRatio=" + this.mCropRatio;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares the box edges, rotation and shift, each within 0.005. mCropRatio and mRatioMode are
     * ignored, so states that differ only in those fields are equal. Example: mMinX values of
     * 0.100 and 0.104 compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            boolean isCropState = obj instanceof CropState;
            boolean result;

            if (isCropState
                    && Math.abs(((CropState) obj).mMinX - this.mMinX) < 0.005F
                    && Math.abs(((CropState) obj).mMinY - this.mMinY) < 0.005F
                    && Math.abs(((CropState) obj).mMaxX - this.mMaxX) < 0.005F
                    && Math.abs(((CropState) obj).mMaxY - this.mMaxY) < 0.005F
                    && Math.abs(((CropState) obj).mRotation - this.mRotation) < 0.005F
                    && Math.abs(((CropState) obj).mTranslateY - this.mTranslateY) < 0.005F
                    && Math.abs(((CropState) obj).mTranslateX - this.mTranslateX) < 0.005F) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    public void reset() {
        this.mMinX = 0.0F;
        this.mMinY = 0.0F;
        this.mMaxX = 1.0F;
        this.mMaxY = 1.0F;
        this.mCropRatio = -1.0F;
        this.mRatioMode = 1;
        this.mRotation = 0.0F;
        this.mTranslateX = 0.0F;
        this.mTranslateY = 0.0F;
    }

    /**
     * Example: the left half (0,0)-(0.5,1) becomes the bottom half (0,0.5)-(1,1). mapRect stores
     * the bounding rectangle of the turned box.
     */
    public void rotate() {
        RectF rec1 = new RectF(this.mMinX, this.mMinY, this.mMaxX, this.mMaxY);
        RectF rec2 = new RectF();
        Matrix matrix = new Matrix();
        // 根据中点坐标旋转
        matrix.postRotate(-90, 0.5F, 0.5F);
        matrix.mapRect(rec2, rec1);
        this.mMinX = rec2.left;
        this.mMinY = rec2.top;
        this.mMaxX = rec2.right;
        this.mMaxY = rec2.bottom;
    }

    /**
     * Mirrors top to bottom, so each y becomes 1 - y; (0,0)-(1,0.3) becomes (0,0.7)-(1,1).
     */
    public void flipVertical() {
        RectF rec1 = new RectF(this.mMinX, this.mMinY, this.mMaxX, this.mMaxY);
        RectF rec2 = new RectF();
        Matrix matrix = new Matrix();
        // 根据中点坐标翻转
        matrix.postScale(1.f, -1, 0.5F, 0.5F);
        matrix.mapRect(rec2, rec1);
        this.mMinX = rec2.left;
        this.mMinY = rec2.top;
        this.mMaxX = rec2.right;
        this.mMaxY = rec2.bottom;
    }

    /**
     * Mirrors left to right, so each x becomes 1 - x; (0,0)-(0.3,1) becomes (0.7,0)-(1,1).
     */
    public void flipHorizontal() {
        RectF rec1 = new RectF(this.mMinX, this.mMinY, this.mMaxX, this.mMaxY);
        RectF rec2 = new RectF();
        Matrix matrix = new Matrix();
        // 根据中点坐标翻转
        matrix.postScale(-1, 1f, 0.5F, 0.5F);
        matrix.mapRect(rec2, rec1);
        this.mMinX = rec2.left;
        this.mMinY = rec2.top;
        this.mMaxX = rec2.right;
        this.mMaxY = rec2.bottom;
    }
    /**
     * Plain multiplication with no rounding. Example: mMinX 0.25 on an 800 pixel width gives left
     * 200.
     */
    public RectF toScaledRect(int scaleWidth, int scaleHeight) {
        RectF scaleFrame = new RectF();
        scaleFrame.left = this.mMinX * (float) scaleWidth;
        scaleFrame.top = this.mMinY * (float) scaleHeight;
        scaleFrame.right = this.mMaxX * (float) scaleWidth;
        scaleFrame.bottom = this.mMaxY * (float) scaleHeight;
        return scaleFrame;
    }
    /**
     * The box's width and height in pixels, each passed through AudioUtils.roundHalfEven.
     */
    public ImageSize getScaledSize(float scaleWidth, float scaleHeight) {
        int width = AudioUtils.roundHalfEven((double) ((this.mMaxX - this.mMinX) * scaleWidth));
        int height = AudioUtils.roundHalfEven((double) ((this.mMaxY - this.mMinY) * scaleHeight));
        return new ImageSize(width, height);
    }
    /**
     * The crop's aspect in pixels. Example: a 0.5 x 1 box on an 800 x 400 picture gives 0.5 / 1 *
     * 800 / 400 = 1.0. A zero-height box divides by zero and yields Infinity or NaN.
     */
    public float getScaledRatio(float scaleWidth, float scaleHeight) {
        return (this.mMaxX - this.mMinX) / (this.mMaxY - this.mMinY) * scaleWidth / scaleHeight;
    }
    /** The crop's pixel size on a width x height picture (= getRatioSize; mode 2 snaps near squares). */
    public ImageSize getCropSize(int width, int height, int mode) {
        return getRatioSize(width, height, mode);
    }
    public ImageSize getRatioSize(float width, float height, int mode) {
        double scaledWidth = (double) ((this.mMaxX - this.mMinX) * width);
        double scaledHeight = (double) ((this.mMaxY - this.mMinY) * height);
        // in mode 2 a nearly square result is snapped to an exact square
        if (mode == 2 && Math.abs(scaledWidth - scaledHeight) <= 1.0D) {
            // Example: 100.4 x 99.8 becomes 99.8 x 99.8, while 100.4 x 98.9 differs by 1.5 and is
            // kept as it is.
            scaledWidth = Math.min(scaledWidth, scaledHeight);
            scaledHeight = scaledWidth;
        }

        int roundedWidth = AudioUtils.roundHalfEven(scaledWidth);
        int roundedHeight = AudioUtils.roundHalfEven(scaledHeight);
        return new ImageSize(roundedWidth, roundedHeight);
    }
    /**
     * A negative mMinX or mMinY does not count as a crop, but a mMaxX or mMaxY that is off 1 by
     * more than 0.005 in either direction does.
     */
    public boolean hasCrop() {
        return this.mMinX > 0.005F ||
                this.mMinY > 0.005F ||
                Math.abs(this.mMaxX - 1.0F) > 0.005F ||
                Math.abs(this.mMaxY - 1.0F) > 0.005F;
    }
    /**
     * True only when neither hasCrop nor hasTransform holds; mCropRatio and mRatioMode play no
     * part.
     */
    public boolean isUnchanged() {
        return !this.hasCrop() && !this.hasTransform();
    }
    /**
     * Each value is checked in absolute terms, so a rotation of -0.01 counts as a transform.
     */
    public boolean hasTransform() {
        return Math.abs(this.mTranslateX) > 0.005F || Math.abs(this.mTranslateY) > 0.005F || Math.abs(this.mRotation) > 0.005F;
    }

    // The render pipeline's view of the crop state (FilterPipeline.applyRotationAndFlip).

    /** No crop and no rotation or shift. */
    public boolean isIdentity() {
        return isUnchanged();
    }

    /** A rotation or shift, drawn by the pipeline's flip/rotate stage. */
    public boolean hasFlip() {
        return hasTransform();
    }

    /** A crop box, drawn by the pipeline's frame buffer stage. */
    public boolean needsFrameBuffer() {
        return hasCrop();
    }

    /** The size of the crop box of a width x height frame. */
    public ImageSize getSize(int width, int height) {
        return getScaledSize(width, height);
    }
}
