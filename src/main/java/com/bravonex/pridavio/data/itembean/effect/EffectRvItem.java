/*
 * Describes an effect list entry that is also a MultiItemEntity, so one adapter can show several
 * row kinds by itemType. It stores three progress settings that default to 100, layout flags and a
 * control type, and containCurrentType checks that control type against a requested effect type.
 * Files unzip into a per-group folder under the store's effect folder, and unlocks use the effect_
 * prefix.
 */
package com.bravonex.pridavio.data.itembean.effect;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;

public class EffectRvItem extends BaseItemElement implements MultiItemEntity {

    private int itemType;
    public String mTextBgColor;
    public String mEffectFilterName;
    public boolean mEncry;
    public int mDefaultGroundType;
    public int mGroundContralType;
    public int mDefaultProgress = 100;
    public int mProgressType;

    public boolean mSecondSbVisibility;
    public int mDefaultSecondProgress = 100;
    public int mSecondProgressType;

    public boolean mThridSbVisibility;
    public int mDefaultThirdProgress = 100;
    public int mThirdProgressType;

    public boolean mIsFullMode = true;

    public int mAlignMode;
    public int[] mPadding;

    public boolean mIsFirstItem;
    public boolean mIsLastItem;

    public String mEffectType;

    public EffectRvItem() {
        super();
        // The no-argument constructor makes itemType 1; the other constructor accepts any value.
        this.itemType = 1;
    }

    public EffectRvItem(int itemType) {
        super();
        this.itemType = itemType;
    }

    @Override
    public int initLoadState(Context context, String effectType) {
        // Reports state 0 for any context and effect type, without checking files.
        return 0;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        String unZipDir = AppFileUtils.getStoreDir(context).concat("/effect");
        // recreateDirectory runs on the effect folder on each call, before the group id is
        // appended.
        CommonUtilsKt.recreateDirectory(unZipDir);
        return unZipDir + File.separator + mGroupId;
    }

    @Override
    public String getUnlockPreFix() {
        return "effect_";
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Example: control type 4 returns true for effectType 1 and false for effectType 2; control
     * type 6 has no case and returns false.
     */
    public boolean containCurrentType(int effectType) {
        // Control type 7 accepts any type; unknown control types accept none
        switch (mGroundContralType) {
            case 1:
                return effectType == 0;
            case 2:
                return effectType == 1;
            case 3:
                return effectType == 2;
            case 4:
                return effectType == 0 || effectType == 1;
            case 5:
                return effectType == 0 || effectType == 2;
            case 7:
                return true;
        }
        return false;
    }
}
