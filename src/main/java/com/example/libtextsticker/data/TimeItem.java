/*
 * Time sticker preset that turns each text entry's date pattern into a label for the stored
 * timestamp. buildText formats mTime with each entry's text as an English SimpleDateFormat
 * pattern, then upper-cases the result or applies a regex replacement. clone gives the copy its
 * own list of cloned entries, and equalsProperty adds the time fields and entry list to the base
 * comparison.
 */
package com.example.libtextsticker.data;

import android.content.Context;

import androidx.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.StickerItem;
import unnamed.TextStickerData;
import com.google.gson.annotations.SerializedName;

/**
 * 时间贴纸
 */

@Keep
public class TimeItem extends BasePresetItem {
	@SerializedName("TB_02")
	public int mPresetType;

	@SerializedName("TB_07")
	public float mAreaWidthPercent;

	@SerializedName("TB_08")
	public float mAreaHeightPercent;

	public long mTime;
	public List<TextStickerData> mItemTextBeans;
	public int mColorAdjustType;


	public String mExtend;
	public int mBgFgStatus = 0;


	public boolean mChangeTime, mChangeDate;

	public TimeItem(Context context) {
		super(context);
	}

	/**
	 * Requires mItemTextBeans to be non-null. When textLines is set, index 1 holds either
	 * "UpperCase", which upper-cases the label, or the replacement for the regex at index 0; for
	 * example, pattern "MMM" formats a March time as "Mar", which "UpperCase" turns into "MAR".
	 */
	public void buildText() {
		Date date;
		for (TextStickerData text : mItemTextBeans) {
			date = new Date(mTime);
			text.label = new SimpleDateFormat(text.text, Locale.ENGLISH).format(date);
			if (text.textLines != null) {
				if ("UpperCase".equalsIgnoreCase(text.textLines[1])) {//对时间贴纸的文本做大小转换
					text.label = text.label.toUpperCase(Locale.ENGLISH);
				} else {
					text.label = text.label.replaceAll(text.textLines[0], text.textLines[1]);
				}
			}
		}
	}

	/**
	 * Always false, whatever time is passed.
	 */
	@Override
	public boolean isSupportAdjust(long time) {
		return false;
	}

	@Override
	public boolean equalsProperty(StickerItem item) {
		if (!(item instanceof TimeItem)) {
			return false;
		}
		final TimeItem other = (TimeItem) item;
		return super.equalsProperty(item)
				&& mPresetType == other.mPresetType
				&& mAreaWidthPercent == other.mAreaWidthPercent
				&& mAreaHeightPercent == other.mAreaHeightPercent
				&& mBgFgStatus == other.mBgFgStatus
				&& mTime == other.mTime
				&& mColorAdjustType == other.mColorAdjustType
				&& mChangeTime == other.mChangeTime
				&& mChangeDate == other.mChangeDate
				&& Objects.equals(mExtend, other.mExtend)
				&& Objects.equals(mItemTextBeans, other.mItemTextBeans);
	}


	@Override
	public TimeItem clone() {
		TimeItem item = (TimeItem) super.clone();
		item.mItemTextBeans = new ArrayList<>();
		for (TextStickerData text : mItemTextBeans) {
			final TextStickerData textStickerData = text.clone();
			item.mItemTextBeans.add(textStickerData);
		}
		return item;
	}
}
