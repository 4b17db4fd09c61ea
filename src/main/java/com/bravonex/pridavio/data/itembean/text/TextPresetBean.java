/*
 * Extends the base text preset with layout, stroke, shadow, nine-patch stretch and default-text
 * settings for a PresetItem. applyToPreset runs the base mapping first, then copies the area
 * geometry and nine-patch metrics. It parses the optional stroke and shadow colors and decides
 * which string the item should show. It also writes the app's default text into this bean's
 * mDefaultStr when that is null, so later calls reuse it.
 */
package com.bravonex.pridavio.data.itembean.text;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.example.libtextsticker.data.PresetItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFileUtils;
import unnamed.Copyable;
import unnamed.PresetChecker;
import com.bravonex.pridavio.AppApplication;
import unnamed.TextStyle;
import com.google.gson.annotations.SerializedName;

public class TextPresetBean extends BaseTextPresetBean<PresetItem> {

    @SerializedName("presetType")
    public int mPresetType;

    //位置
    @SerializedName("startX")
    public float mTextStartX;
    @SerializedName("startY")
    public float mTextStartY;
    @SerializedName("endX")
    public float mTextEndX;
    @SerializedName("endY")
    public float mTextEndY;

    @SerializedName("widthPercent")
    public float mTextWidthPercent = 1.0f;
    @SerializedName("heightPercent")
    public float mTextHeightPercent = 1.0f;

    @SerializedName("textLineHeightPercent")
    public float mTextLineHeightPercent;

    @SerializedName("gravity")
    public int mTextGravity = Gravity.CENTER_HORIZONTAL;

    // 文字描边
    @SerializedName("strokeColor")
    private String mStrokeColor;
    @SerializedName("mStrokeAlpha")
    private int mStrokeAlpha = 100;

    @SerializedName("positions")
    public float[] mPositions;

    // 圆角半径
    @SerializedName("radius")
    public float mRadius;

    //描边宽度
    @SerializedName("strokeThickness")
    public int mStrokeThickness = 20;
    //字间距
    @SerializedName("letterSpace")
    private int mLetterSpace;

    // 阴影
    @SerializedName("shadowColor")
    private String mShadowColor;
    @SerializedName("shadowBlur")
    private int mShadowBlur = 50;
    @SerializedName("shadowAngle")
    private int mShadowAngle = 100;
    @SerializedName("shadowOffset")
    private int mShadowOffset = 50;
    @SerializedName("lineSpace")
    public int mLineSpace;//行间距

    /**
     * 九宫格拉伸bitmap的宽
     */
    @SerializedName("dot9Width")
    public int mDot9Width;
    /**
     * 九宫格拉伸bitmap的高
     */
    @SerializedName("dot9Height")
    public int mDot9Height;

    /**
     * 九宫格拉伸存在的最小宽
     */
    @SerializedName("minWidth")
    public int mMinWidth;
    /**
     * 九宫格拉伸存在的最小高
     */
    @SerializedName("minHeight")
    public int mMinHeight;

    /**
     * 拉伸位置 水平
     */
    @SerializedName("extendGravityH")
    public int mExtendGravityH;
    /**
     * 拉伸位置 垂直
     */
    @SerializedName("extendGravityV")
    public int mExtendGravityV;

    /**
     * 拉伸宽高比例
     */
    @SerializedName("extendWidthPercent")
    public float mExtendWidthPercent;
    @SerializedName("extendHeightPercent")
    public float mExtendHeightPercent;

    /**
     * 九宫格留白 padding
     */
    @SerializedName("areaPaddingHPercent")
    public float mAreaPaddingHPercent;
    @SerializedName("areaPaddingVPercent")
    public float mAreaPaddingVPercent;

    @SerializedName("defaultStr")
    public String mDefaultStr;

    /**
     * 强制margin文本框和内容对其 九宫格拉伸
     */
    public boolean mForceMargin = false;

    @SerializedName("compoundItems")
    public List<TextStyle> compoundItems;

    /**
     * Deep-copies each element with copy() so the preset item gets its own compound styles.
     * sources must be non-null, and the unchecked cast relies on copy() returning the same type.
     */
    private <E extends Copyable> List<E> copyList(List<E> sources) {
        List<E> compoundItems = new ArrayList<>(sources.size());
        for (E item : sources) {
            compoundItems.add((E) item.copy());
        }
        return compoundItems;
    }

    @Override
    public void applyToPreset(PresetItem presetItem) {
        super.applyToPreset(presetItem);
        presetItem.mForceMargin = mForceMargin;
        presetItem.mPresetType = mPresetType;
        presetItem.mTextStartX = mTextStartX;
        presetItem.mTextEndX = mTextEndX;
        presetItem.mTextStartY = mTextStartY;
        presetItem.mTextEndY = mTextEndY;
        presetItem.mAreaWidthPercent = mTextWidthPercent;
        presetItem.mAreaHeightPercent = mTextHeightPercent;
        presetItem.mGravity = mTextGravity;
        // One gravity value feeds both the item's gravity and its align type.
        presetItem.mAlignType = mTextGravity;
        // mAdjustType stays -1 unless the JSON sets it.
        presetItem.mAdjustTextType = mAdjustType;
        presetItem.mExtendWidthPercent = mExtendWidthPercent;
        presetItem.mExtendHeightPercent = mExtendHeightPercent;
        presetItem.mExtendGravityH = mExtendGravityH;
        presetItem.mExtendGravityV = mExtendGravityV;
        presetItem.mAreaPaddingHPercent = mAreaPaddingHPercent;
        presetItem.mAreaPaddingVPercent = mAreaPaddingVPercent;
        presetItem.mDot9Width = mDot9Width;
        presetItem.mDot9Height = mDot9Height;
        presetItem.mMinWidth = mMinWidth;
        presetItem.mMinHeight = mMinHeight;
        presetItem.mTextLineHeightPercent = mTextLineHeightPercent;
        presetItem.mLineSpace = mLineSpace;

        // For nine-patch presets the background is the raw picPath, replacing the path resolved by
        // the base class.
        if (PresetChecker.isNinePatchPreset(presetItem)) {
            presetItem.mPresetBg = mPicPath;
        }

        if (!TextUtils.isEmpty(mStrokeColor)) {
            presetItem.mStrokeColor = Color.parseColor(mStrokeColor);
        }

        // Stroke alpha is applied only when the item's stroke color isn't transparent (0). That
        // color may be one kept from before this call when strokeColor was absent.
        if (presetItem.mStrokeColor != Color.TRANSPARENT) {
            presetItem.mStrokeAlpha = mStrokeAlpha;
        }

        // An empty positions array is ignored and the item keeps its existing positions. A
        // non-empty one is shared, not copied.
        if (mPositions != null && mPositions.length != 0) {
            presetItem.mPositions = mPositions;
        }
        presetItem.mRadius = mRadius;
        presetItem.mStrokeThickness = mStrokeThickness;
        presetItem.mLetterSpace = mLetterSpace;

        // The shadow color changes only when one is given. Blur, angle and offset are always
        // copied and default to 50, 100 and 50.
        if (!TextUtils.isEmpty(mShadowColor)) {
            presetItem.mShadowColor = Color.parseColor(mShadowColor);
        }
        presetItem.mShadowBlur = mShadowBlur;
        presetItem.mShadowAngle = mShadowAngle;
        presetItem.mShaderOffset = mShadowOffset;


        // A null defaultStr falls back to the app's default text and is stored in this bean. An
        // empty string stays empty.
        String deafultStrInApp = AppApplication.getAppContext().getString(R.string.default_textstring);
        if (mDefaultStr == null) {
            mDefaultStr = deafultStrInApp;
        }

        // Empty item text takes the default. Otherwise a non-empty default replaces the text only
        // if the text still equals the item's previous default or the app's default string, so
        // text the user typed survives. For example, text "Hello" with an old defaultStr of
        // "Hello" and a new default of "Title" becomes "Title".
        if (TextUtils.isEmpty(presetItem.mTextString)) {
            presetItem.mTextString = mDefaultStr;
        } else if (!TextUtils.isEmpty(mDefaultStr)) {
            if (TextUtils.equals(presetItem.defaultStr, presetItem.mTextString)) {//仍是旧的默认文字则用新的
                presetItem.mTextString = mDefaultStr;
            } else if (deafultStrInApp.equals(presetItem.mTextString)) {//已经被替换成appString了
                presetItem.mTextString = mDefaultStr;
            }
        }

        // A null compoundItems leaves the item's list unchanged.
        if (compoundItems != null) {
            presetItem.compoundItems = copyList(compoundItems);
        }
        // Stored last so the next apply can tell whether the text is still the untouched default.
        presetItem.defaultStr = mDefaultStr;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getStoreDir(context).concat("/text/");
    }
}
