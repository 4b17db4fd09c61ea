/*
 * Shared preset data for text stickers, extending the curved text item with a background, ratio,
 * canvas rotation, preset id, scale, colour arrays and unlock type. Gson fills the annotated
 * fields by their short keys. clone copies the arrays so a copy can change them without touching
 * the original, and equalsProperty runs the parent comparison before checking these fields.
 */
package com.example.libtextsticker.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Arrays;

import unnamed.CurvedTextItem;
import unnamed.StickerItem;
import com.google.gson.annotations.SerializedName;

@Keep
public class BasePresetItem extends CurvedTextItem {
	@SerializedName("TB_03")
	public String mPresetBg;
	@SerializedName("TB_30")
	public float mRatio;
	@SerializedName("TB_10")
	public int mCanvasRotate;
	@SerializedName("PB_01")
	public String mPresetId = "";
	@SerializedName("TB_04")
	public float mScaleSize = 1;
	@SerializedName("TB_11")
	public int mAdjustTextType;

	public String mEventName;


	/**
	 * Starts as an empty array rather than null, so clone can read its length without a null
	 * check.
	 */
	public int[] mColors = new int[0];

	public float[] xOffset = new float[0];
	public float[] yOffset = new float[0];

    public int mUnlockType;

	public BasePresetItem(Context context) {
		super(context);
	}

	@Override
	public BasePresetItem clone() {
		BasePresetItem item = (BasePresetItem) super.clone();
		item.mColors = Arrays.copyOf(mColors, mColors.length);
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
		if (!(item instanceof BasePresetItem)) {
			return false;
		}
		final BasePresetItem other = (BasePresetItem) item;
		return super.equalsProperty(item)
				&& TextUtils.equals(mPresetId, other.mPresetId)
				&& TextUtils.equals(mPresetBg, other.mPresetBg)
				&& mAdjustTextType == other.mAdjustTextType
				&& mRatio == other.mRatio
				&& mCanvasRotate == other.mCanvasRotate
				&& mUnlockType == other.mUnlockType
				&& Arrays.equals(mColors, other.mColors)
				&& Arrays.equals(xOffset, other.xOffset)
				&& Arrays.equals(yOffset, other.yOffset);
	}

	@Override
	public boolean isSupportAdjust(long time) {
		return CurvedTextItem.isSupportAdjust(mAdjustType, time);
	}

	/**
	 * Prefixes the event name with the group id, using mPresetId when no name is set; with id "p1"
	 * and group "g" this gives "g_p1", and a second call with "g" gives "g_g_p1", because the
	 * prefix builds on the stored name.
	 */
	public void setGroupId(String groupId) {
		if (TextUtils.isEmpty(mEventName)) {
			mEventName = mPresetId;
		}
		mEventName = groupId + "_" + mEventName;
	}
}
