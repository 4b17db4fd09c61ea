/*
 * Represents one entry of a colour picker list that can be a plain colour, a picture or an icon,
 * giving its kind to a multi-type list adapter through getItemType. It travels between components
 * as a Parcelable, writing and reading its five fields in one fixed order: item type, colour item
 * type, resource id, colour string and background path.
 */
package com.bravonex.pridavio.data.itembean.generic;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;


public class ColorRvItem extends BaseItemElement implements MultiItemEntity, Parcelable {

    /**
     * Values stored in mMultiItemType and returned by getItemType so the adapter can choose a
     * layout per entry.
     */
    public static int MultiItemType_Color = 0;
    public static int MultiItemType_Pic = 1;
    public static int MultiItemType_Icon = 2;

    public static final Creator<ColorRvItem> CREATOR = new Creator<ColorRvItem>() {
        @Override
        public ColorRvItem createFromParcel(Parcel source) {
            return new ColorRvItem(source);
        }

        @Override
        public ColorRvItem[] newArray(int size) {
            return new ColorRvItem[size];
        }
    };

    public int mMultiItemType;//0:颜色，1:图片，2:icon
    public int mColorItemType;
    public int mResouceId;
    public String mColor;
    public String mBgPath;

    public ColorRvItem(int multiItemType, int colorItemType, int resouceId) {
        mMultiItemType = multiItemType;
        mColorItemType = colorItemType;
        mResouceId = resouceId;
    }

    /**
     * Shortcut for a plain colour swatch: the resource id stays 0 and the background path stays
     * null.
     */
    public ColorRvItem(String color) {
        mColor = color;
        mMultiItemType = MultiItemType_Color;
        mColorItemType = 0;
    }

    @Override
    public int getItemType() {
        return mMultiItemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel and the Parcel constructor must read in exactly this order; adding a
        // field means changing all three places together.
        dest.writeInt(mMultiItemType);
        dest.writeInt(mColorItemType);
        dest.writeInt(mResouceId);
        dest.writeString(mColor);
        dest.writeString(mBgPath);
    }

    /**
     * Refills an existing instance from a parcel using the same field order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        mMultiItemType = source.readInt();
        mColorItemType = source.readInt();
        mResouceId = source.readInt();
        mColor = source.readString();
        mBgPath = source.readString();
    }

    /**
     * Called by CREATOR to rebuild an entry on the receiving side.
     */
    public ColorRvItem(Parcel in) {
        mMultiItemType = in.readInt();
        mColorItemType = in.readInt();
        mResouceId = in.readInt();
        mColor = in.readString();
        mBgPath = in.readString();
    }

    @Override
    public String getUnZipDirectory(Context context) {
        // Colour entries have no downloadable resources, so both base hooks return empty strings.
        return "";
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }
}
