/*
 * Describes one face-adjust list entry on top of the shared item base: its resources unpack
 * straight into the app store directory and its unlock keys use the face_ prefix.
 */
package com.bravonex.pridavio.data.itembean.faceadjust;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class FaceAdjustRvItem extends BaseItemElement {
    private static final String UNLOCKPREFIX_FACE = "face_";
    /**
     * Starts true, so a new entry counts as enabled until a caller clears it.
     */
    public boolean mEnabled = true;
    public boolean mChanged;
    public boolean mLBothRTypeShow;

    @Override
    public String getUnZipDirectory(Context context) {
        // No per-group subfolder is appended, unlike filter, frame and sticker items, so every
        // face item shares one directory path ending in a separator.
        return AppFileUtils.getStoreDir(context) + File.separator;
    }

    @Override
    public String getUnlockPreFix() {
        return UNLOCKPREFIX_FACE;
    }
}
