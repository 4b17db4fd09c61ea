/*
 * Describes one help entry: its title, text, image name, animation path and checksum. It also
 * resolves the entry's image URI and the folder its files unpack into.
 */
package com.bravonex.pridavio.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import unnamed.AppFileUtils;
import unnamed.AppUtils4;

public class FunctionHelpItem extends BaseItemElement {
    public int mVideoImageType;
    public int mFunctionType;
    public String mDimensionRatio;
    public String image;
    public String mDescribe;
    public String mTitle;
    public boolean showGotIt;
    public String mMd5;
    public String mAnimationPath;

    public FunctionHelpItem() {
    }

    public Uri getImageUri(Context context) {
        // TextUtils.isEmpty is true for both null and "", so an item with no image name gets null
        // instead of a URI.
        if (!TextUtils.isEmpty(image)) {
            return AppUtils4.drawableUri(context, image);
        }
        return null;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        // All help items share one folder under the store dir, with a trailing slash already in
        // place.
        return AppFileUtils.getStoreDir(context).concat("/help/");
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }
}
