/*
 * Abstract, serializable base for downloadable editor items. It works out cloud and local file
 * paths, load state and unlock identity. The init methods copy group id, local type, URL and
 * unlock settings from a BaseGroupElement. Local type 1 marks items whose files come from the
 * cloud store, and a load state of 0 means loaded. Subclasses supply the unzip directory and the
 * unlock id prefix.
 */
package com.bravonex.pridavio.data.itembean.base;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;

public abstract class BaseItemElement implements Serializable {
    public String mGroupId;
    public String mItemId;
    public String mItemName;
    public String mUrl;
    public String mIconPath;
    public int mLocalType;
    public boolean mPreLoad;
    /**
     * Starts at 3, the same code initLoadState returns for a cloud item whose files are missing.
     */
    public int mLoadState = 3;
    public int mNeedRefreshCode;

    public int mUnlockType = 0;
    public boolean mUnlockGroup;
    public String mUnlockPosition;
    public String mUnlockId;

    public boolean mShowRedPoint;
    public String mRedPointString;
    public int mTabPosition;

    public abstract String getUnZipDirectory(Context context);

    public abstract String getUnlockPreFix();

    public String getUnZipTemplateDirectory(Context context) {
        return "";
    }

    public void setupCloudUrl(String cloudUrl) {
        // Only cloud items with no URL of their own take the given URL. Any existing URL is kept.
        if (mLocalType == 1 && TextUtils.isEmpty(mUrl)) {
            mUrl = cloudUrl;
        }
    }

    public String getCloudUrl() {
        return "https://assets.example/" + mUrl;
    }

    public String getUnlockId() {
        // When the group unlocks as a whole, or a position is set, the id uses the position
        // instead of the item id. Every item sharing that position then shares one unlock id.
        if (mUnlockGroup || !TextUtils.isEmpty(mUnlockPosition)) {
            return getUnlockPreFix() + mUnlockPosition + mGroupId;
        } else {
            return getUnlockPreFix() + mItemId + mGroupId;
        }
    }

    public void initGroupItemProperty(BaseGroupElement baseGroupElement) {
        mGroupId = baseGroupElement.mGroupId;
        // Only an unset type (0 or -1) is replaced with the group's type.
        if (mLocalType == 0 || mLocalType == -1) {
            mLocalType = baseGroupElement.mLocalType;
        }
        mUrl = TextUtils.isEmpty(mUrl) ? baseGroupElement.mGroupUri : mUrl;
    }

    /**
     * Returns 0 when the item is not a cloud item or its files are present, and 3 otherwise. It
     * does not write mLoadState.
     */
    public int initLoadState(Context context, String valuePath) {
        if (mLocalType != 1) {
            return 0;
        }
        if (checkLoadStateSuccess(context, valuePath)) {
            return 0;
        }
        return 3;
    }

    /**
     * The position must be resolved before getUnlockId runs, because the id is built from it.
     */
    public void initUnlockProperty(BaseGroupElement baseGroupElement, int unlockType) {
        mUnlockGroup = baseGroupElement.mUnlockGroup;
        mUnlockPosition = TextUtils.isEmpty(mUnlockPosition) ? baseGroupElement.mUnlockPosition : mUnlockPosition;
        mUnlockId = getUnlockId();
        if (mUnlockType == 0) {
            mUnlockType = baseGroupElement.mUnlockType;
        }
    }

    public boolean isAdType() {
        return mUnlockType == 1;
    }

    public boolean isProType() {
        return mUnlockType == 2;
    }

    /**
     * Items that are not cloud items always count as loaded.
     */
    public boolean isLoadStateSuccess() {
        return !(mLocalType == 1 && mLoadState != 0);
    }

    /**
     * Fails as soon as one comma-separated entry has no valid file in the store directory. An
     * empty path, or an item already loaded, counts as success.
     */
    public boolean checkLoadStateSuccess(Context context, String valuePath) {
        if (mLocalType == 1 && mLoadState != 0) {
            if (TextUtils.isEmpty(valuePath)) {
                return true;
            }
            String[] valuePathArray = valuePath.split(",");
            for (int i = 0; i < valuePathArray.length; i++) {
                String sourcePath = getSourcePath(context, valuePathArray[i]);
                if (!CommonUtilsKt.isValidFilePath(sourcePath)) {
                    return false;
                }
            }
        }
        return true;
    }

    public String getFileSavePath(Context context) {
        return AppFileUtils.getStoreDir(context) + File.separator + mUrl;
    }

    public String getIconPath() {
        return getIconPath(mLocalType, mIconPath);
    }

    public String getIconPath(int localType) {
        return getIconPath(localType, mIconPath);
    }

    public String getIconPath(int localType, String iconPath) {
        if (TextUtils.isEmpty(iconPath)) {
            return "";
        }
        // A path that already starts with the base is returned unchanged, so it is never prefixed
        // twice.
        return localType == 1 && !iconPath.startsWith("https://assets.example/") ?
                "https://assets.example/" + iconPath : iconPath;
    }

    public String getSourcePath(Context context, String value) {
        return getSourcePath(context, value, mLocalType);
    }

    /**
     * For cloud items, each comma-separated entry gets the store directory in front. For example,
     * "a,b" becomes "<store>/a,<store>/b". Other local types return the value unchanged.
     */
    public String getSourcePath(Context context, String value, int localType) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (localType == 1) {
            String[] valuePathArray = value.split(",");
            StringBuilder valuePath = new StringBuilder();
            for (int i = 0; i < valuePathArray.length; i++) {
                valuePath.append(AppFileUtils.getStoreDir(context));
                valuePath.append(File.separator);
                valuePath.append(valuePathArray[i]);
                if (i != valuePathArray.length - 1) {
                    valuePath.append(",");
                }
            }
            return valuePath.toString();
        } else {
            return value;
        }
    }

    /**
     * Produces "group_item", or just the item id when there is no group.
     */
    public String getAnalyticsAction() {
        if (!TextUtils.isEmpty(mGroupId)) {
            return mGroupId + "_" + mItemId;
        } else {
            return mItemId;
        }
    }
}
