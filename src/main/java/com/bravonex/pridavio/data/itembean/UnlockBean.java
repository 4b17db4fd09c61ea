package com.bravonex.pridavio.data.itembean;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

/**
 * The unlock state an edit applies to the editor: 0 free, other types need an unlock (2 Pro).
 * It has no material of its own, so no unzip directory. The unlock key, when given, names the
 * feature, e.g. "UNLOCK_ADJUST".
 */
public class UnlockBean extends BaseItemElement {

    public UnlockBean(int unlockType) {
        this.mUnlockType = unlockType;
    }

    public UnlockBean(int unlockType, String unlockKey) {
        this.mUnlockType = unlockType;
        this.mUnlockId = unlockKey;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return null;
    }

    @Override
    public String getUnlockPreFix() {
        return mUnlockId == null ? "" : mUnlockId;
    }

    @Override
    public String getUnlockId() {
        return getUnlockPreFix();
    }
}
