/*
 * Holds the settings of one camera effect, such as placement, blend, alpha, scale and a count
 * limit, and locates its files under the store directory, keyed by mGroupId.
 */
package com.bravonex.pridavio.data.itembean.effect;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;

public class CameraEffectRvItem extends BaseItemElement {


    public String mEffectId;
    public String mEffectType;
    public String mEffectFilterName;
    public int mEffectModeIndex;
    public String mSourcePath;
    public String mBackSourcePath;
    public int mAlignMode;
    public int mBlendType;
    public float mTranslateX;
    public float mTranslateY;
    /**
     * Alpha and scale start at 1.0, the neutral value for a multiplier.
     */
    public float mAlphaPercent = 1.0f;
    public float mCurrentScale = 1.0f;
    public boolean mBlendColor;
    public boolean mIsFullMode = true;
    public boolean mChangeAccordTime = true;

    public int mLimitCount = 30;

    public CameraEffectRvItem() {
        super();
    }


    @Override
    public String getUnZipDirectory(Context context) {
        String unZipDir = AppFileUtils.getStoreDir(context).concat("/effect");
        // The shared effect folder goes through recreateDirectory on every call, before the group
        // subfolder is appended.
        CommonUtilsKt.recreateDirectory(unZipDir);
        return unZipDir + File.separator + mGroupId;
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }

    @Override
    public String getUnZipTemplateDirectory(Context context) {
        // Unlike getUnZipDirectory, this path has no /effect segment: the group folder sits
        // directly in the store directory.
        return AppFileUtils.getStoreDir(context) + File.separator + mGroupId;
    }
}
