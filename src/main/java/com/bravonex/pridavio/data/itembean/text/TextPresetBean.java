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
import unnamed.Settings;
import unnamed.TextStyle;
import unnamed.h86;

public class TextPresetBean extends BaseTextPresetBean<PresetItem> {

    @h86("presetType")
    public int mPresetType;

    //位置
    @h86("startX")
    public float mTextStartX;
    @h86("startY")
    public float mTextStartY;
    @h86("endX")
    public float mTextEndX;
    @h86("endY")
    public float mTextEndY;

    @h86("widthPercent")
    public float mTextWidthPercent = 1.0f;
    @h86("heightPercent")
    public float mTextHeightPercent = 1.0f;

    @h86("textLineHeightPercent")
    public float mTextLineHeightPercent;

    @h86("gravity")
    public int mTextGravity = Gravity.CENTER_HORIZONTAL;

    // 文字描边
    @h86("strokeColor")
    private String mStrokeColor;
    @h86("mStrokeAlpha")
    private int mStrokeAlpha = 100;

    @h86("positions")
    public float[] mPositions;

    // 圆角半径
    @h86("radius")
    public float mRadius;

    //描边宽度
    @h86("strokeThickness")
    public int mStrokeThickness = 20;
    //字间距
    @h86("letterSpace")
    private int mLetterSpace;

    // 阴影
    @h86("shadowColor")
    private String mShadowColor;
    @h86("shadowBlur")
    private int mShadowBlur = 50;
    @h86("shadowAngle")
    private int mShadowAngle = 100;
    @h86("shadowOffset")
    private int mShadowOffset = 50;
    @h86("lineSpace")
    public int mLineSpace;//行间距

    /**
     * 九宫格拉伸bitmap的宽
     */
    @h86("dot9Width")
    public int mDot9Width;
    /**
     * 九宫格拉伸bitmap的高
     */
    @h86("dot9Height")
    public int mDot9Height;

    /**
     * 九宫格拉伸存在的最小宽
     */
    @h86("minWidth")
    public int mMinWidth;
    /**
     * 九宫格拉伸存在的最小高
     */
    @h86("minHeight")
    public int mMinHeight;

    /**
     * 拉伸位置 水平
     */
    @h86("extendGravityH")
    public int mExtendGravityH;
    /**
     * 拉伸位置 垂直
     */
    @h86("extendGravityV")
    public int mExtendGravityV;

    /**
     * 拉伸宽高比例
     */
    @h86("extendWidthPercent")
    public float mExtendWidthPercent;
    @h86("extendHeightPercent")
    public float mExtendHeightPercent;

    /**
     * 九宫格留白 padding
     */
    @h86("areaPaddingHPercent")
    public float mAreaPaddingHPercent;
    @h86("areaPaddingVPercent")
    public float mAreaPaddingVPercent;

    @h86("defaultStr")
    public String mDefaultStr;

    /**
     * 强制margin文本框和内容对其 九宫格拉伸
     */
    public boolean mForceMargin = false;

    @h86("compoundItems")
    public List<TextStyle> compoundItems;

    /**
     * Deep copy: each element goes through copy(), so the preset and this bean share no list
     * items. sources must not be null.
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
        // The base fields are applied first. Later lines rely on that order, and some of them
        // overwrite base values such as mPresetBg.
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
        // The same gravity value feeds both the gravity and the align type.
        presetItem.mAlignType = mTextGravity;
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

        // For raw-background presets, the unresolved mPicPath replaces the path that the base
        // class resolved.
        if (PresetChecker.usesRawBackground(presetItem)) {
            presetItem.mPresetBg = mPicPath;
        }

        if (!TextUtils.isEmpty(mStrokeColor)) {
            presetItem.mStrokeColor = Color.parseColor(mStrokeColor);
        }

        // This tests the preset's current stroke colour. That colour may be left from before when
        // strokeColor is empty here.
        if (presetItem.mStrokeColor != Color.TRANSPARENT) {
            presetItem.mStrokeAlpha = mStrokeAlpha;
        }

        // A null or empty positions array leaves the preset's positions as they are. A non-empty
        // one is shared, not copied.
        if (mPositions != null && mPositions.length != 0) {
            presetItem.mPositions = mPositions;
        }
        presetItem.mRadius = mRadius;
        presetItem.mStrokeThickness = mStrokeThickness;
        presetItem.mLetterSpace = mLetterSpace;

        if (!TextUtils.isEmpty(mShadowColor)) {
            presetItem.mShadowColor = Color.parseColor(mShadowColor);
        }
        presetItem.mShadowBlur = mShadowBlur;
        presetItem.mShadowAngle = mShadowAngle;
        presetItem.mShaderOffset = mShadowOffset;


        // A null mDefaultStr is replaced by the app string and stored on this bean, so later calls
        // see that value. An empty string is kept as it is.
        String deafultStrInApp = Settings.defaultSettings.deviceContext.getString(R.string.default_textstring);
        if (mDefaultStr == null) {
            mDefaultStr = deafultStrInApp;
        }

        // Empty text takes the default. Non-empty text is replaced only while it still equals the
        // previous default or the app default, so text the user typed is kept.
        if (TextUtils.isEmpty(presetItem.mTextString)) {
            presetItem.mTextString = mDefaultStr;
        } else if (!TextUtils.isEmpty(mDefaultStr)) {
            if (TextUtils.equals(presetItem.defaultStr, presetItem.mTextString)) {//仍是旧的默认文字则用新的
                presetItem.mTextString = mDefaultStr;
            } else if (deafultStrInApp.equals(presetItem.mTextString)) {//已经被替换成appString了
                presetItem.mTextString = mDefaultStr;
            }
        }

        if (compoundItems != null) {
            presetItem.compoundItems = copyList(compoundItems);
        }
        // This is set last so that the comparison above uses the default from the previous apply.
        presetItem.defaultStr = mDefaultStr;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getStoreDir(context).concat("/text/");
    }
}
