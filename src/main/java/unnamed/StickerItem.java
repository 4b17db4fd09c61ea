/*
 * Holds a sticker's placement and style on top of BaseItem, with Gson keys on its serialized
 * fields, and moves it by small amounts. limitTranslate reads the four corners in mDstPosition and
 * shifts mTranslateX and mTranslateY to keep the sticker inside the source port. randomTranslate
 * nudges it by a random step. Both store translations as fractions of the port size, and identity
 * rests on the bound id alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class StickerItem extends BaseItem {
    /**
     * The only field equals compares, so two items with the same mBoundId are equal whatever their
     * other properties.
     */
    @SerializedName("BI_23")
    public long mBoundId = 0L;
    @SerializedName("BI_24")
    public int mAlpha = 100;
    @SerializedName("BI_25")
    public int mBoundIndex;
    @SerializedName("BI_26")
    public int mTextColor = Color.WHITE;
    @SerializedName("BI_4")
    public String mFont = "text/font/Roboto-Medium.ttf";

    @SerializedName("BI_5")
    public float mBoundWidth;
    @SerializedName("BI_27")
    public float mBoundHeight;

    @SerializedName("BI_28")
    public boolean mEncry;
    @SerializedName("BI_29")
    public int mLocalType;

    @SerializedName("BI_30")
    public int mSrcPortWidth;
    @SerializedName("BI_31")
    public int mSrcPortHeight;

    @SerializedName("BI_32")
    public float mScaleParmas = 1.0F;
    @SerializedName("BI_33")
    public String mGroupId;

    /**
     * Inset in pixels of the limits used by limitTranslate; 0 means the port edges themselves.
     */
    protected int limitOffset = 0;
    public int mMarginTopAndBottom = 0;
    public int mMarginStartAndEnd = 0;
    public int mBeforeSelectedBoundIndex = -1;

    public String eventName = "";

    /**
     * transient, so Gson neither writes nor reads it; after deserialization it can be null, and
     * getMatrix covers that by creating a new one.
     */
    private transient Matrix mMatrix = new Matrix();

    public StickerItem(Context context) {
        super(context);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StickerItem)) {
            return false;
        }
        StickerItem stickerItem = (StickerItem) obj;
        return this.mBoundId == stickerItem.mBoundId;
    }

    public boolean equalsProperty(StickerItem stickerItem) {
        return false;
    }

    @Override
    public StickerItem clone() {
        try {
            StickerItem item = (StickerItem) super.clone();
            // Gives the copy its own matrix, so changing one item's transform does not move the
            // other.
            item.mMatrix = new Matrix(getMatrix());
            return item;
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public Matrix getMatrix() {
        if (this.mMatrix == null) {
            this.mMatrix = new Matrix();
        }
        return this.mMatrix;
    }

    /**
     * 限制不跑出镜框
     */
    public void limitTranslate() {
        // mDstPosition holds four corners as x,y pairs, with x at the even indices and y at the
        // odd ones.
        List<Float> asList = Arrays.asList(
                this.mDstPosition[0],
                this.mDstPosition[2],
                this.mDstPosition[4],
                this.mDstPosition[6]
        );
        List<Float> asList2 = Arrays.asList(
                this.mDstPosition[1],
                this.mDstPosition[3],
                this.mDstPosition[5],
                this.mDstPosition[7]
        );
        // The margin is twice 20 dp; the random push below is this margin plus 20 to 39 px.
        int offset = DensityUtils.dpToPx(mContext, 20.0f) * 2;
        float min = ((Number) Collections.min(asList)).floatValue();
        float max = ((Number) Collections.max(asList)).floatValue();
        float min2 = ((Number) Collections.min(asList2)).floatValue();
        float max2 = ((Number) Collections.max(asList2)).floatValue();
        int srcPortWidth = mSrcPortWidth;
        int srcPortHeight = mSrcPortHeight;
        // Port sizes must be nonzero: these are float divisions, so zero yields infinity or NaN
        // rather than an exception.
        float heightRatio = (max2 - min2) / srcPortHeight;
        float widthLeftLimit = limitOffset;
        float widthRightLimit = srcPortWidth - limitOffset;
        float heightUpLimit = limitOffset;
        float heightDownLimit = srcPortHeight - limitOffset;
        int randomOffset = new Random().nextInt(20) + (offset + 20);
        if ((max - min) / srcPortWidth > 0.5d) {
            float swap = min;
            min = max;
            max = swap;
        }
        if (heightRatio > 0.5d) {
            float swap = min2;
            min2 = max2;
            max2 = swap;
        }
        float margin = offset;
        float translateY = 0.0f;
        // Example: port width 1000, limitOffset 0, margin 120 and leftmost x 50. Since 50 − 120 <
        // 0, translateX = 0 − 50 + randomOffset, which is 90 to 109 px, and mTranslateX grows by
        // 0.09 to 0.109.
        float translateX = min - margin < widthLeftLimit
                ? widthLeftLimit - min + randomOffset
                : max + margin > widthRightLimit ? widthRightLimit - max - randomOffset : 0.0f;
        if (min2 - margin < heightUpLimit) {
            translateY = heightUpLimit - min2 + randomOffset;
        } else if (margin + max2 > heightDownLimit) {
            translateY = heightDownLimit - max2 - randomOffset;
        }
        float f26 = translateX / mSrcPortWidth;
        float f27 = translateY / mSrcPortHeight;
        mTranslateX += f26;
        mTranslateY += f27;
    }

    public void randomTranslate() {
        // random is 0 to 39, so the step is 0.02 to 0.098 of the port. x gets the negative step on
        // even values and y on multiples of 3; for example, 6 gives −0.032 on both.
        int random = new Random().nextInt(40);
        float f = (random / 500.0f) + 0.02f;
        this.mTranslateX += random % 2 == 0 ? -f : f;
        this.mTranslateY += random % 3 == 0 ? -f : f;
    }

    public void drawFrame(SwapTextureInfo swapTextureInfo, CanvasResources canvasResources, float f) {
    }

    public void release() {
    }
}
