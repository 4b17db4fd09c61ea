/*
 * Holds the JSON-described style of a text preset and copies it onto a library preset item of type
 * T. Gson fills the annotated fields. applyToPreset resolves font and background paths against the
 * app context, converts the dp text size to pixels, parses color strings into ARGB ints and copies
 * the offset arrays. Subclasses call it first, then overwrite or add fields. Assets for these
 * presets live in the store directory's text folder.
 */
package com.bravonex.pridavio.data.itembean.text;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.example.libtextsticker.data.BasePresetItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.util.Arrays;

import unnamed.AppFileUtils;
import unnamed.DensityUtils;
import unnamed.Logger2;
import com.bravonex.pridavio.AppApplication;
import com.google.gson.annotations.SerializedName;

public class BaseTextPresetBean<T extends BasePresetItem> extends BaseItemElement {

    @SerializedName("event_name")
    public String mEventName;
    @SerializedName("presetId")
    public String mPresetId;
    @SerializedName("font")
    public String mFont = "text/font/Roboto-Medium.ttf";
    @SerializedName("textSize")
    public int mTextSize = 20;
    @SerializedName("ratio")
    public float mRatio = 1.0f;
    @SerializedName("textColor")
    public String mTextColor = "#ffffff";
    @SerializedName("rotate")
    public int mRotate;
    @SerializedName("picPath")
    public String mPicPath;
    @SerializedName("colors")
    public String[] mColors;
    @SerializedName("bgColor")
    public String mBgColor;
    @SerializedName("bgRound")
    public int mBgRound;

    @SerializedName("xOffset")
    public float[] xOffset;
    @SerializedName("yOffset")
    public float[] yOffset;
    @SerializedName("bgAlpha")
    public int mBgAlpha = 100;

    @SerializedName("sourcePaths")
    public String mSourcePaths;

    @SerializedName("mAdjustType")
    public int mAdjustType = -1;

    /**
     * Every color string must be accepted by Color.parseColor, for example "#ffffff". A malformed
     * one throws IllegalArgumentException partway through, leaving presetItem partly filled.
     */
    public void applyToPreset(T presetItem) {
        presetItem.mPresetId = mPresetId;
        presetItem.mEventName = mEventName;
        presetItem.setGroupId(mGroupId);
        String font = getSourcePath(AppApplication.getAppContext(), mFont);
        Logger2.log(4, "BaseTextPresetBean", "fontPath=" + font);
        presetItem.mFont = font;
        presetItem.mPresetBg = getSourcePath(AppApplication.getAppContext(), mPicPath);
        presetItem.mTextSize = DensityUtils.dpToPx(AppApplication.getAppContext(), mTextSize);
        presetItem.mRatio = mRatio;
        presetItem.mTextColor = Color.parseColor(mTextColor);
        // Turns the text color's 0–255 alpha into a 0–100 percentage. For "#80ffffff" the alpha is
        // 128, and 128 / 2.55 = 50.2, which truncates to 50. A six-digit color gives 255 / 2.55 =
        // 100.
        presetItem.mAlpha = (int) (Color.alpha(presetItem.mTextColor) / 2.55f);
        presetItem.mLocalType = mLocalType;
        presetItem.mAdjustType = mAdjustType;
        presetItem.mCanvasRotate = mRotate;
        presetItem.mUnlockType = mUnlockType;

        // Background color, alpha and corner radius are copied only when bgColor is non-empty;
        // otherwise presetItem keeps its own values.
        if (!TextUtils.isEmpty(mBgColor)) {
            presetItem.mBgColor = Color.parseColor(mBgColor);
            presetItem.mBgAlpha = mBgAlpha;
            presetItem.mBgRound = mBgRound;
        }

        // Each color string is parsed in order, so the item's int array matches the JSON order and
        // length.
        if (mColors != null) {
            presetItem.mColors = new int[mColors.length];
            for (int i = 0; i < mColors.length; i++) {
                presetItem.mColors[i] = Color.parseColor(mColors[i]);
            }
        }

        // The arrays are copied, so later edits to presetItem's offsets don't reach this bean.
        if (xOffset != null) {
            presetItem.xOffset = Arrays.copyOf(xOffset, xOffset.length);
        }
        if (yOffset != null) {
            presetItem.yOffset = Arrays.copyOf(yOffset, yOffset.length);
        }
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getStoreDir(context).concat("/text/");
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }
}
