/*
 * Holds the style, text and geometry settings of a curved-text sticker, drawn through an
 * OverlayRenderer. Most fields carry short Gson keys, so saved JSON uses those keys and not the
 * field names. equalsProperty decides whether two items look the same. Position and scale are
 * compared within a small tolerance, and style values must match exactly. isSupportAdjust treats
 * mAdjustType as a bit mask, where -1 allows every adjustment.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;

public class CurvedTextItem extends StickerItem {
    /**
     * Saved and loaded under the key "TB_0". The "" default means a new item starts with no text.
     */
    @SerializedName("TB_0")
    public String mTextString = "";
    @SerializedName("TB_1")
    public int mBgAlpha = 100;
    @SerializedName(value="TB_2")
    public int mBgColor;
    @SerializedName(value="TB_3")
    public int mBgRound = 40;
    @SerializedName(value="TB_27")
    public int mShadowColor;
    @SerializedName(value="TB_15")
    public int mStrokeColor;
    @SerializedName(value="TB_16")
    public int mStrokeAlpha = 100;
    @SerializedName(value="TB_28")
    public int mShadowBlur = 50;
    @SerializedName(value="TB_17")
    public int mStrokeThickness = 20;
    @SerializedName(value="TB_29")
    public int mShadowAngle = 100;
    @SerializedName(value="TB_61")
    public int mAlignType = 1;
    public int mCurveRadius;
    public int mCurveOffset;
    @SerializedName(value = "TB_43")
    public int mTextSize;
    @SerializedName(value = "TB_44")
    public int mLetterSpace;
    @SerializedName(value = "TB_45")
    public int mLineSpace;
    public float hOffset;
    public float vOffset;
    public int mShaderOffset = 50;
    /**
     * -1 is the value that allows every adjustment in isSupportAdjust. Any other value is read as
     * a bit mask.
     */
    public int mAdjustType = -1;
    @SerializedName(value = "TB_49")
    public String mSrcString;
    public String mSelectedFont = "";

    /**
     * Returns true when the mask is -1 or shares at least one bit with targetAdjust. For example,
     * with mask 6: target 2 gives 6 & 2 = 2 > 0, so true; target 1 gives 6 & 1 = 0, so false.
     */
    public static boolean isSupportAdjust(int mAdjustType, long targetAdjust) {
        if (mAdjustType == -1) {
            return true;
        }
        return (mAdjustType & targetAdjust) > 0;
    }

    public CurvedTextItem(Context context) {
        super(context);
    }

    @Override
    public StickerItem clone() {
        // The cast checks that the copy from the base class is a CurvedTextItem, though the
        // method's return type is still StickerItem.
        return (CurvedTextItem) super.clone();
    }

    @Override
    public void drawFrame(SwapTextureInfo tmpBuf, CanvasResources helper, float time) {
        // Renders with the item's current matrix, so the last translate, scale and rotate changes
        // appear in this frame.
        Matrix matrix = getMatrix();
        OverlayRenderer transform = new OverlayRenderer(this, matrix, time, helper, 4);
        tmpBuf.drawTo(transform);
    }

    @Override
    public boolean equalsProperty(StickerItem tmp) {
        // An item of any other subclass is never counted as equal, even with the same text and
        // position.
        if (!(tmp instanceof CurvedTextItem)) {
            return false;
        }
        CurvedTextItem copy = (CurvedTextItem) tmp;
        // Text is compared exactly, and TextUtils.equals lets either source string be null.
        // Geometry counts as equal when it differs by under 8e-4, so translateX 0.5 and 0.5005
        // match.
        boolean result = mTextString.equals(copy.mTextString)
                && TextUtils.equals(mSrcString, copy.mSrcString)
                && Math.abs(mTranslateX - copy.mTranslateX) < 8.0E-4
                && Math.abs(mTranslateY - copy.mTranslateY) < 8.0E-4
                && Math.abs(mSrcPortWidth - copy.mSrcPortWidth) < 8.0E-4
                && Math.abs(mSrcPortHeight - copy.mSrcPortHeight) < 8.0E-4
                && Math.abs(mScale - copy.mScale) < 8.0E-4
                && Math.abs(mRotateAngle - copy.mRotateAngle) < 8.0E-4;

        // Style values must match exactly, including the float offsets. mTextSize, mAdjustType and
        // mSelectedFont are not part of the comparison.
        boolean result2 = result
                && mFont.equals(copy.mFont)
                && mTextColor == copy.mTextColor
                && mAlpha == copy.mAlpha
                && mStrokeColor == copy.mStrokeColor
                && mStrokeAlpha == copy.mStrokeAlpha
                && mStrokeThickness == copy.mStrokeThickness
                && mBgColor == copy.mBgColor
                && mBgAlpha == copy.mBgAlpha
                && mBgRound == copy.mBgRound
                && mAlignType == copy.mAlignType
                && mLetterSpace == copy.mLetterSpace
                && mLineSpace == copy.mLineSpace
                && mShadowColor == copy.mShadowColor
                && mShadowBlur == copy.mShadowBlur
                && mShadowAngle == copy.mShadowAngle
                && mCurveRadius == copy.mCurveRadius
                && mCurveOffset == copy.mCurveOffset
                && hOffset == copy.hOffset
                && vOffset == copy.vOffset
                && mShaderOffset == copy.mShaderOffset;
        // result2 already contains result, so this equals result2 alone.
        return result && result2;
    }

    /**
     * Returns mLineSpace widened to float with no scaling applied.
     */
    public float getScaleLineSpace() {
        return this.mLineSpace;
    }

    /**
     * Applies this item's own mask. A new item has -1, so it allows every adjustment.
     */
    public boolean isSupportAdjust(long targetAdjust) {
        return isSupportAdjust(mAdjustType, targetAdjust);
    }
}
