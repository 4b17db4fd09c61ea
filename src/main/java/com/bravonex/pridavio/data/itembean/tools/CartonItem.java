/*
 * Describes one item that Gson fills from JSON through the @SerializedName keys, together with
 * runtime state set later: result paths, ad and reward flags, load state, watermark position and a
 * violation flag. apply copies that runtime state from another instance, and ResultBean reads the
 * result paths and violation flag when it builds a result entry. getRenderedFileResult and
 * getDisplayName choose what to show, each falling back to a plainer value. equals and hashCode
 * identify an item mainly by mItemId, while areContentsTheSame compares only the icon path and
 * checksum, so identity and content are checked separately.
 */
package com.bravonex.pridavio.data.itembean.tools;

import android.content.Context;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.pro.TranslateBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AppFileUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.TranslateUtils;
import unnamed.WatermarkPosition;

public class CartonItem extends BaseItemElement implements Serializable {

    /**
     * isPhotoshoot compares this against mCategoryGroupId with a case-sensitive exact match.
     */
    public final static String CATEGORY_PHOTOSHOOT = "Photoshoot";

    /**
     * The annotation values are the JSON keys Gson reads and writes, so changing a key stops
     * earlier JSON from filling this field, while renaming the Java field has no such effect.
     */
    @SerializedName("funcType")
    public int mFuncType;

    @SerializedName("function")
    public String mFunction;

    /**
     * 显示文件的相对路径
     */
    @SerializedName("animationPath")
    public String mAnimationPath;

    @SerializedName("imageAssetFolder")
    public String mImageAssetFolder;

    @SerializedName("mMd5")
    public String mMd5;

    @SerializedName("DimensionRatio")
    public String mDimensionRatio;

    /**
     * The processed output path; ResultBean passes it on as the path without a watermark, and
     * hasResultPath is true only when it is non-empty.
     */
    public String mResult;
    /**
     * An optional watermarked copy of the result; when it is non-empty, getRenderedFileResult
     * returns it instead of mResult.
     */
    public String mWatermarkResult;

    public boolean isOriginal;   // 是否原图
    public boolean isDelete;

    // 是否在等待广告回调
    public boolean waitForAd = false;

    // 是否已获得广告奖励
    public boolean hasGrantedReward;

    /**
     * In getDisplayName each key becomes a TranslateBean.lan and each value its text.
     */
    @SerializedName("nameMap")
    public Map<String, String> mNameMap;

    @SerializedName("groupId")
    public String mCategoryGroupId;

    @SerializedName("mDetectFace")
    public boolean mDetectFace;

    // 水印位置
    public WatermarkPosition mWatermarkPosition;

    /**
     * apply copies this flag, and ResultBean stores it as its illegal flag, which makes
     * isDisplayLocked true.
     */
    public boolean mViolation;

	public boolean mFixedSize;

	@SerializedName("mEventName")
	public String mEventName;

	public int unlockDesc;
	public int unlockCountRes;

    @Override
    public String getUnZipDirectory(Context context) {
        // The result ends with a slash, so a file name can be appended directly.
        return AppFileUtils.getStoreDir(context).concat("/aigc/");
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }

    public boolean hasResultPath() {
        return !TextUtils.isEmpty(mResult);
    }

    @Override
    public String toString() {
        return "CartonItem{" +
                "mFunction='" + mFunction + '\'' +
                ", mResult='" + mResult + '\'' +
                ", isOriginal=" + isOriginal +
                ", isDelete=" + isDelete +
                ", mItemId='" + mItemId + '\'' +
                '}';
    }

    /**
     * Copies only outcome state (both result paths, reward flag, load state, watermark position,
     * violation), leaving id, name, function and other JSON-filled fields untouched; other must
     * not be null.
     */
    public void apply(CartonItem other) {
        mResult = other.mResult;
        mWatermarkResult = other.mWatermarkResult;
        hasGrantedReward = other.hasGrantedReward;
        mLoadState = other.mLoadState;
        mWatermarkPosition = other.mWatermarkPosition;
        mViolation = other.mViolation;
    }

    /**
     * Example: with mWatermarkResult "a_wm.jpg" and mResult "a.jpg" it returns "a_wm.jpg"; with
     * mWatermarkResult null or empty it returns mResult, which may itself be null.
     */
    public String getRenderedFileResult() {
        if (!TextUtils.isEmpty(mWatermarkResult)) {
            return mWatermarkResult;
        }

        return mResult;
    }

    /**
     * Builds one TranslateBean per map entry in the map's iteration order and passes the list to
     * TranslateUtils.getFestivalTitle. mItemName is returned when the map is null or empty or when
     * the returned title is empty.
     */
    public String getDisplayName(Context context) {
        if (mNameMap != null && !mNameMap.isEmpty()) {
            List<TranslateBean> list = new ArrayList<>(mNameMap.size());
            for (Map.Entry<String, String> entry : mNameMap.entrySet()) {
                TranslateBean bean = new TranslateBean();
                bean.lan = entry.getKey();
                bean.text = entry.getValue();
                list.add(bean);
            }
            String festivalTitle = TranslateUtils.getFestivalTitle(context, list);
            if (TextUtils.isEmpty(festivalTitle)) {
                return mItemName;
            }
            return festivalTitle;
        }
        return mItemName;
    }

    public boolean isPhotoshoot() {
        return CATEGORY_PHOTOSHOOT.equals(mCategoryGroupId);
    }

    /**
     * Both items need the same id, name, red-point flag and function type; TextUtils.equals and
     * Objects.equals count two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CartonItem)) {
            return false;
        }

        CartonItem that = (CartonItem) obj;
        return Objects.equals(this.mItemId, that.mItemId) &&
                TextUtils.equals(this.mItemName, that.mItemName) &&
                this.mShowRedPoint == that.mShowRedPoint &&
                this.mFuncType == that.mFuncType;
    }

    /**
     * Only mItemId is hashed, and equals requires matching ids, so equal items always share a
     * hash; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = 0;
        if (mItemId != null) {
            result = mItemId.hashCode();
        }
        return result;
    }

    /**
     * Unlike equals, this compares just the icon path and mMd5; that must not be null unless it is
     * this same instance.
     */
    public boolean areContentsTheSame(CartonItem that) {
        if (this == that) {
            return true;
        }

        return Objects.equals(this.mIconPath, that.mIconPath) &&
                Objects.equals(this.mMd5, that.mMd5);
    }

}
