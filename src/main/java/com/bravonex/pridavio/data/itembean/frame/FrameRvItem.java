/*
 * Describes one frame list entry, holding the mask, blur, rotation, scale, repeat and padding
 * values a frame needs, and unpacks its resources into a per-group folder under a frame folder. It
 * overrides the load-state check so that an online entry counts as ready only when its source,
 * filter and mask resources all pass, while every other entry reports ready at once.
 */
package com.bravonex.pridavio.data.itembean.frame;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;

public class FrameRvItem extends BaseItemElement {

    public float mFrameRatio = 1;

    public float mFrameIconRatio = 1;
    public float[] mMaskArray;
    public String mSourcePath;
    public String mMaskingSourcePath;
    public float mBlurRadius = 10;
    public float[] mBlurArray;
    public float[] mFilterIndexArray;
    public float[] mRepeatLocation;
    public int mFrameRepeatMode;
    public float[] mRotateArray;
    public float[] mSizeWidthPercent;
    public float[] mScaleArray;
    public int[] mPadding;

    public boolean mDownZip;
    public int mWindowCount = 1;

    public String mFilterString;

    public boolean mIsFirstItem;
    public boolean mIsLastItem;

    @Override
    public String getUnZipDirectory(Context context) {
        String psFilterPath = AppFileUtils.getStoreDir(context).concat("/frame");
        CommonUtilsKt.recreateDirectory(psFilterPath);
        // Same layout as filter items: <store dir>/frame/<group id>, with the frame folder passed
        // through recreateDirectory first.
        return psFilterPath + File.separator + mGroupId;
    }

    @Override
    public String getUnlockPreFix() {
        return "Frmae_";
    }

    @Override
    public int initLoadState(Context context, String localResPath) {
        // only online items (local type 1) need their resources checked
        if (mLocalType != 1) {
            // Any other local type reports state 0 without touching storage.
            return 0;
        } else {
            // Checks run in the order source path, filter string, mask source path, and the first
            // failure returns 3, so later paths are not checked; localResPath is not consulted.
            if (!checkLoadStateSuccess(context, mSourcePath)){
                return 3;
            }
            if (!checkLoadStateSuccess(context, mFilterString)){
                return 3;
            }
            if (!checkLoadStateSuccess(context, mMaskingSourcePath)){
                return 3;
            }
            // 0 here means all three checks passed, the same value a non-online entry gets.
            return 0;
        }
    }
}
