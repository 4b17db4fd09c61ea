package com.bravonex.pridavio.data.itembean.cutout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cutout shape read from local_cutout_shape.json, or the cloud cutout entry put first in the list.
 */
public class CutoutShapeItem implements MultiItemEntity, Serializable {
    /**
     * 0 is a shape mask, 1 the auto mode, 2 the cloud cutout.
     */
    @SerializedName("mType")
    private int mType;
    /**
     * 0 shows a shape icon, 1 the precise (pro) entry.
     */
    @SerializedName("mMultiItemType")
    private int mMultiItemType;
    /**
     * Name of the drawable shown in the list.
     */
    @SerializedName("mIconUrl")
    private String mIconUrl;
    /**
     * The mask image, an asset path for local type 0.
     */
    @SerializedName("mSourceUrl")
    private String mSourceUrl;
    @SerializedName("mLocalType")
    private int mLocalType;
    /**
     * Regular shapes (circle, square, ...) keep their aspect ratio while scaled.
     */
    @SerializedName("mRegular")
    private boolean mRegular;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setMultiItemType(int multiItemType) {
        mMultiItemType = multiItemType;
    }

    @Override
    public int getItemType() {
        return mMultiItemType;
    }

    public String getmIconUrl() {
        return mIconUrl;
    }

    public String getmSourceUrl() {
        return mSourceUrl;
    }

    public int getmLocalType() {
        return mLocalType;
    }

    public boolean isRegular() {
        return mRegular;
    }
}
