/*
 * Maps a time or date text preset onto a TimeItem. After the base mapping, it restores the raw
 * text size, copies the area and mode fields and deep-copies the per-line text data. It then
 * resolves those lines' fonts and a .webp extend file to local paths and has the item build its
 * text. The constructor sets the adjust type to 0 instead of the base default of -1.
 */
package com.bravonex.pridavio.data.itembean.text;

import android.content.Context;
import android.text.TextUtils;

import com.example.libtextsticker.data.TimeItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFileUtils;
import unnamed.Copyable;
import com.bravonex.pridavio.AppApplication;
import unnamed.TextStickerData;
import com.google.gson.annotations.SerializedName;

public class TextTimeBean extends BaseTextPresetBean<TimeItem> {

    @SerializedName("presetType")
    public int mPresetType;

    @SerializedName("widthPercent")
    public float mTextWidthPercent = 1.0f;
    @SerializedName("heightPercent")
    public float mTextHeightPercent = 1.0f;
    @SerializedName("texts")
    private List<TextStickerData> mItemTextBeans;
    @SerializedName("bgFgStatus")
    public int mBgFgStatus = 0;
    @SerializedName("extend")
    public String mExtend;
    @SerializedName("mChangeDate")
    public boolean mChangeDate = true;
    @SerializedName("mChangeTime")
    public boolean mChangeTime;
    @SerializedName("mColorAdjustType")
    public int mColorAdjustType;

    public TextTimeBean() {
        mAdjustType = 0;
    }

    private <E extends Copyable> List<E> copyList(List<E> sources) {
        List<E> copies = new ArrayList<>(sources.size());
        for (E item : sources) {
            copies.add((E) item.copy());
        }
        return copies;
    }

    @Override
    public void applyToPreset(TimeItem timeItem) {
        super.applyToPreset(timeItem);
        // Overwrites the pixel size the base set through dpToPx with the unconverted JSON value,
        // so 20 stays 20.
        timeItem.mTextSize = mTextSize;
        timeItem.mPresetType = mPresetType;
        timeItem.mAreaWidthPercent = mTextWidthPercent;
        timeItem.mAreaHeightPercent = mTextHeightPercent;
        timeItem.mAdjustTextType = mAdjustType;

        AppApplication.getAppContext().getString(R.string.default_textstring);
        // mItemTextBeans must be non-null because copyList reads its size. Fonts are rewritten on
        // the copies below, so this bean's entries keep their relative paths.
        timeItem.mItemTextBeans = copyList(mItemTextBeans);
        timeItem.mBgFgStatus = mBgFgStatus;
        timeItem.mColorAdjustType = mColorAdjustType;
        timeItem.mChangeTime = mChangeTime;
        timeItem.mChangeDate = mChangeDate;

        // Only an extend value ending in .webp, in any case such as "bg.WEBP", is resolved to a
        // file path. Other values pass through unchanged.
        if (!TextUtils.isEmpty(mExtend) && mExtend.toLowerCase().endsWith(".webp")) {
            timeItem.mExtend = getSourcePath(AppApplication.getAppContext(), mExtend);
        } else {
            timeItem.mExtend = mExtend;
        }

        for (TextStickerData item : timeItem.mItemTextBeans) {
            if (!(TextUtils.isEmpty(item.font))) {
                item.font = getSourcePath(AppApplication.getAppContext(), item.font);
            }
        }
        // Runs last, after the fonts and extend path are resolved.
        timeItem.buildText();
    }

    public List<TextStickerData> getItemTextBeans() {
        return mItemTextBeans;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getStoreDir(context).concat("/text/");
    }
}
