/*
 * Full layout preset for a text sticker, adding text start and end points, area size and padding
 * percentages, gravity, extension sizes, nine-patch and minimum sizes, line height, and a radius
 * with positions to the base preset. clone copies the positions array on top of the base copy, and
 * equalsProperty adds these layout fields to the base comparison. Transient fields are skipped by
 * Gson by default and are left out of both the comparison and the extra copying.
 */
package com.example.libtextsticker.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

import unnamed.StickerItem;
import unnamed.TextStyle;
import com.google.gson.annotations.SerializedName;

@Keep
public class PresetItem extends BasePresetItem {
	@SerializedName("TB_02")
	public int mPresetType;
	/**
	 * Has no SerializedName, so Gson maps it under its own field name; equalsProperty does not
	 * compare it, and clone here creates no new list for it.
	 */
	public List<TextStyle> compoundItems;
	@SerializedName("TB_18")
	public int mExtendGravityH = 0;
	@SerializedName("TB_19")
	public int mExtendGravityV = 0;

	public float mRadius;
	/**
	 * Compared with Arrays.equals, so two null arrays count as equal.
	 */
	public float[] mPositions;

	public boolean mForceMargin = false;

	@SerializedName("TB_05")
	public float mTextStartX;
	@SerializedName("TB_06")
	public float mTextStartY;
	@SerializedName("TB_07")
	public float mAreaWidthPercent;
	@SerializedName("TB_08")
	public float mAreaHeightPercent;
	/**
	 * These keys repeat the field names, unlike the coded keys on the other fields.
	 */
	@SerializedName("mAreaPaddingHPercent")
	public float mAreaPaddingHPercent;
	@SerializedName("mAreaPaddingVPercent")
	public float mAreaPaddingVPercent;

	@SerializedName("TB_09")
	public int mGravity;
	@SerializedName("TB_31")
	public String defaultStr;
	/**
	 * 扩展宽度
	 */
	@SerializedName("mExtendWidthPercent")
	public float mExtendWidthPercent;
	/**
	 * 扩展高度
	 */
	@SerializedName("TB_32")
	public float mExtendHeightPercent;

	@SerializedName("TB_20")
	public float mTextEndX = 0;
	@SerializedName("TB_21")
	public float mTextEndY = 0;

	@SerializedName("TB_22")
	public int mDot9Width;
	@SerializedName("TB_23")
	public int mDot9Height;

	@SerializedName("TB_24")
	public int mMinWidth;
	@SerializedName("TB_25")
	public int mMinHeight;

	/**
	 * 行间距参数
	 */
	@SerializedName("TB_26")
	public float mTextLineHeightPercent;

	/**
	 * Excluded from equalsProperty, so two items that compare equal can still hold different
	 * values here.
	 */
	public transient String mLayoutCacheKey;
	public transient float mCachedFinalTextSize;
	public transient float mCachedMarginH;
	public transient float mCachedMarginV;
	public transient float mCachedTextWidth;
	public transient float mCachedTextHeight;
	public transient float mCachedOneLineHeight;


	public PresetItem(Context context) {
		super(context);
	}


	@Override
	public PresetItem clone() {
		PresetItem item = (PresetItem) super.clone();
		if (mPositions != null) {
			item.mPositions = Arrays.copyOf(mPositions, mPositions.length);
		}
		if (xOffset != null) {
			item.xOffset = Arrays.copyOf(xOffset, mColors.length);
		}
		if (yOffset != null) {
			item.yOffset = Arrays.copyOf(yOffset, mColors.length);
		}
		return item;
	}


	@Override
	public boolean equalsProperty(StickerItem item) {
		if (!(item instanceof PresetItem)) {
			return false;
		}
		final PresetItem other = (PresetItem) item;
		// Besides the fields declared here, this also compares mScaleSize and the inherited
		// margins. Floats use ==, so NaN never matches itself and 0.0 matches -0.0.
		return super.equalsProperty(item)
				&& mPresetType == other.mPresetType
				&& mScaleSize == other.mScaleSize
				&& mTextStartX == other.mTextStartX
				&& mTextStartY == other.mTextStartY
				&& mAreaWidthPercent == other.mAreaWidthPercent
				&& mAreaHeightPercent == other.mAreaHeightPercent
				&& mGravity == other.mGravity
				&& TextUtils.equals(defaultStr, other.defaultStr)
				&& mExtendWidthPercent == other.mExtendWidthPercent
				&& mExtendHeightPercent == other.mExtendHeightPercent
				&& mExtendGravityH == other.mExtendGravityH
				&& mExtendGravityV == other.mExtendGravityV
				&& mAreaPaddingHPercent == other.mAreaPaddingHPercent
				&& mAreaPaddingVPercent == other.mAreaPaddingVPercent
				&& mMarginStartAndEnd == other.mMarginStartAndEnd
				&& mMarginTopAndBottom == other.mMarginTopAndBottom
				&& mForceMargin == other.mForceMargin
				&& mRadius == other.mRadius
				&& Arrays.equals(mPositions, other.mPositions);
	}
}
