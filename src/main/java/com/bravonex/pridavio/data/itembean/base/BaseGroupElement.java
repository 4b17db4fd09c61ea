/*
 * Serializable group record whose fields are filled from outside. init makes the name id fall back
 * to the group id. getIconPath joins a fixed asset base onto the icon path only when the group's
 * local type is 1.
 */
package com.bravonex.pridavio.data.itembean.base;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.ModelPathUtils;

public class BaseGroupElement implements Serializable {
    public String mGroupId;
    public String mGroupUri;
    public String mName;
    public String mNameId;
    public String mIconPath;
    public int mLocalType;
    public int mFirstItemPosition;
    public int mUnlockType;
    /**
     * Groups default to unlocking as a whole, and BaseItemElement copies this flag into each item.
     */
    public boolean mUnlockGroup = true;
    public String mUnlockPosition;
    public String mRedpointVersion;
    public boolean mShowRedPoint;
    public String mRedPointString;
    public int mTabPosition;

    public void init() {
        mNameId = TextUtils.isEmpty(mNameId) ? mGroupId : mNameId;
    }

    public String getIconPath() {
        if (TextUtils.isEmpty(mIconPath)) {
            return "";
        }
        // An empty icon path returns "" before any joining, so no bare base path is produced.
        return mLocalType == 1 ? ModelPathUtils.concat("https://assets.example/", mIconPath) : mIconPath;
    }
}
