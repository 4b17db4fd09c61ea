/*
 * Holds one item's editable state: the working texture size, free and quarter-turn rotation,
 * flips, translation and scale. It also keeps two ten-float arrays, each holding four x,y corners
 * plus a centre. onRenderSizeChange fills the source corners from an inset rectangle, while the
 * size, centre and bounding-box getters read the destination corners. Gson serializes the
 * annotated fields under their short keys, and both Gson and Java serialization skip the transient
 * Bitmap, Context and item id. clone deep-copies both corner arrays, so a copy can be repositioned
 * without moving the original.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.Serializable;

public abstract class BaseItem implements Cloneable, Serializable {
    private static final String TAG = "GLBaseItem";
    @SerializedName("BI_3")
    public int mDealTextureHeight;
    @SerializedName("BI_2")
    public int mDealTextureWidth;
    @SerializedName("BI_7")
    public int mPreviewPortHeight;
    @SerializedName("BI_6")
    public int mPreviewPortWidth;
    @SerializedName("BI_11")
    public float mRotateAngle;
    @SerializedName("BI_21")
    public float mSrcTranslateX;
    @SerializedName("BI_22")
    public float mSrcTranslateY;
    public transient Bitmap mThumbBitmap;
    @SerializedName("BI_9")
    public float mTranslateX;
    @SerializedName("BI_10")
    public float mTranslateY;
    @SerializedName("BI_8")
    public float mScale = 1.0f;
    @SerializedName("BI_12")
    public int mRotation90 = 0;
    @SerializedName("BI_13")
    public boolean mIsVFlip = false;
    @SerializedName("BI_14")
    public boolean mIsHFlip = false;
    @SerializedName("BI_15")
    public float[] mSrcPosition = new float[10];
    /**
     * The first eight entries are four corner x,y pairs and entries 8 and 9 are the centre.
     * onRenderSizeChange writes all ten entries of the source array.
     */
    @SerializedName("BI_16")
    public float[] mDstPosition = new float[10];
    @SerializedName("BI_17")
    public float mContainerRatio = 0.8f;
    @SerializedName("BI_18")
    public int showAlpha = 0;
    @SerializedName("BI_19")
    public boolean bgAlpha = true;
    @SerializedName("BI_20")
    public float mCropViewScale = 1.0f;
    protected final transient Context mContext;
    @SerializedName("BI_0")
    public int mDealContainerWidth;
    @SerializedName("BI_1")
    public int mDealContainerHeight;
    public transient long mItemId;

    /**
     * Keeps the application context rather than the one passed in; a null context throws
     * NullPointerException here.
     */
    public BaseItem(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public void initSampleSize(int width, int height) {
        this.mDealTextureWidth = width;
        this.mDealTextureHeight = height;
    }

    /** Whether the working (deal) texture size is known: both sides positive. */
    public boolean isDealTextureValid() {
        return this.mDealTextureWidth > 0 && this.mDealTextureHeight > 0;
    }

    /**
     * Uses float division, so a zero side gives infinity or NaN rather than an exception; a
     * 1920x1080 texture at mRotation90 = 90 gives 1080/1920 = 0.5625.
     */
    public float getRatio() {
        // Width and height swap when the item is rotated by 90 or 270 degrees
        return this.mRotation90 % 180 == 0
                ? (float) this.mDealTextureWidth / this.mDealTextureHeight
                : (float) this.mDealTextureHeight / this.mDealTextureWidth;
    }

    public float getSrcRatio() {
        return ((float) this.mDealTextureWidth) / ((float) this.mDealTextureHeight);
    }

    public float getDstCenterX() {
        return this.mDstPosition[8];
    }

    public float getDstCenterY() {
        return this.mDstPosition[9];
    }

    /**
     * Length of the edge from corner 0 to corner 1, measured as a distance so it stays correct for
     * a rotated quad.
     */
    public float getCurrentWidth() {
        float[] fArr = this.mDstPosition;
        return GeometryUtils.distance(fArr[0], fArr[1], fArr[2], fArr[3]);
    }

    /**
     * Length of the edge from corner 1 to corner 2, the side next to the one getCurrentWidth
     * measures.
     */
    public float getCurrentHeight() {
        float[] fArr = this.mDstPosition;
        return GeometryUtils.distance(fArr[2], fArr[3], fArr[4], fArr[5]);
    }

    /**
     * Corners run top-left, top-right, bottom-right, bottom-left, as (left,top), (right,top),
     * (right,bottom), (left,bottom); for an inset of 10,20,110,70 the centre is (60,45).
     */
    public void onRenderSizeChange(ImageSize size, Rect inset) {
        this.mSrcPosition[0] = (float) inset.left;
        this.mSrcPosition[1] = (float) inset.top;
        this.mSrcPosition[2] = (float) inset.right;
        this.mSrcPosition[3] = (float) inset.top;
        this.mSrcPosition[4] = (float) inset.right;
        this.mSrcPosition[5] = (float) inset.bottom;
        this.mSrcPosition[6] = (float) inset.left;
        this.mSrcPosition[7] = (float) inset.bottom;
        float[] fArr = this.mSrcPosition;
        fArr[8] = ((float) (inset.left + inset.right)) / 2.0f;
        fArr[9] = ((float) (inset.top + inset.bottom)) / 2.0f;
    }

    public void resetMatrixAndProperty() {
        this.mTranslateX = 0.0f;
        this.mTranslateY = 0.0f;
        this.mScale = 1.0f;
        this.mRotateAngle = 0.0f;
        this.mCropViewScale = 1.0f;
    }

    public void setRotate(float angle) {
        // Java's % keeps the sign of the dividend, so the result is lifted into [0,360): 350 plus
        // 20 gives 10, while 10 minus 30 gives -20 and then 340.
        float rotate = (angle + this.mRotateAngle) % 360.0f;
        this.mRotateAngle = rotate;
        if (rotate < 0.0f) {
            rotate += 360.0f;
        }
        this.mRotateAngle = rotate;
    }

    public void rotatePositive() {
        // Adds a quarter turn and wraps, so 270 becomes 0.
        int i = this.mRotation90 + 90;
        this.mRotation90 = i;
        this.mRotation90 = i % 360;
    }

    public void rotateReverse() {
        int i = this.mRotation90;
        this.mRotation90 = i - 90;
        // Stepping back from 0 gives -90, which is replaced by 0 + 270 = 270.
        if (this.mRotation90 < 0) {
            this.mRotation90 = i + 270;
        }
    }

    public boolean checkPreviewMatrixIdentity() {
        // Only translation within 0.005 of zero and scale within about 0.005 of one are checked;
        // rotation, quarter turns and flips are not considered.
        return Math.abs(this.mTranslateX) < 0.005f && Math.abs(this.mTranslateY) < 0.005f && Math.abs(this.mScale - 1.0d) < 0.004999999888241291d;
    }

    public void flipHorizontal() {
        this.mIsHFlip = !this.mIsHFlip;
    }

    public void flipVertical() {
        this.mIsVFlip = !this.mIsVFlip;
    }

    /**
     * Returns true when exactly one flip is set; with both flags set it returns false, the same as
     * with neither.
     */
    public boolean isHFlipOrVFlip() {
        boolean z = this.mIsHFlip;
        if (!z || !this.mIsVFlip) {
            return z || this.mIsVFlip;
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the arrays by reference, so both are replaced with fresh copies; the
        // other reference fields, such as the bitmap, stay shared.
        BaseItem t = (BaseItem) super.clone();
        t.mSrcPosition = new float[10];
        System.arraycopy(this.mSrcPosition, 0, t.mSrcPosition, 0, this.mSrcPosition.length);
        t.mDstPosition = new float[10];
        System.arraycopy(this.mDstPosition, 0, t.mDstPosition, 0, this.mDstPosition.length);
        return t;
    }

    public <T extends BaseItem> boolean equalsBgItemProperty(T item) {
        return false;
    }

    public void destroy() {
    }

    public RectF getItemDisplayRect() {
        // Axis-aligned bounding box of the four destination corners; the centre in entries 8 and 9
        // is not used.
        float left = Math.min(Math.min(Math.min(this.mDstPosition[0], this.mDstPosition[2]), this.mDstPosition[4]), this.mDstPosition[6]);
        float right = Math.max(Math.max(Math.max(this.mDstPosition[0], this.mDstPosition[2]), this.mDstPosition[4]), this.mDstPosition[6]);
        float top = Math.min(Math.min(Math.min(this.mDstPosition[1], this.mDstPosition[3]), this.mDstPosition[5]), this.mDstPosition[7]);
        return new RectF(left, top, right, Math.max(Math.max(Math.max(this.mDstPosition[1], this.mDstPosition[3]), this.mDstPosition[5]), this.mDstPosition[7]));
    }
}
