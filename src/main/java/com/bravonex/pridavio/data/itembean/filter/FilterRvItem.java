/*
 * Describes one filter list entry: its resources unpack into a per-group folder beneath a filter
 * folder of the app store directory, and its unlock keys use the filter_ prefix.
 */
package com.bravonex.pridavio.data.itembean.filter;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;

public class FilterRvItem extends BaseItemElement {
    private static final String UNLOCKPREFIX_FILTER = "filter_";

    public String mSourcePath;

    public boolean mIsFirstItem;//是否是下载列表的第一项
    public boolean mIsLastItem;
    public float mLookUpProgress = 1;

    public int[] mPadding;

    public boolean mEncry = true;
    public int mDefaultProgress = 100;

    @Override
    public String getUnZipDirectory(Context context) {
        String psFilterPath = AppFileUtils.getStoreDir(context).concat("/filter");
        // recreateDirectory runs on the parent filter folder every time a path is asked for; the
        // group folder itself is only named here, not created.
        CommonUtilsKt.recreateDirectory(psFilterPath);
        // With group id g1 this yields <store dir>/filter/g1, with no trailing separator.
        return psFilterPath + File.separator + mGroupId;
    }

    @Override
    public String getUnlockPreFix() {
        return UNLOCKPREFIX_FILTER;
    }

}
