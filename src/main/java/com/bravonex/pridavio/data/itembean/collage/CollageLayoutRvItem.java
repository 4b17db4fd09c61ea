/*
 * Describes one collage layout entry by adding grid point, width-percent, source-path and
 * adaptive-grid fields to BaseItemElement, and places its unzipped files in a collageLayout folder
 * under the store directory while using that same word as its unlock prefix.
 */
package com.bravonex.pridavio.data.itembean.collage;

import android.content.Context;
import android.graphics.PointF;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import unnamed.AppFileUtils;

public class CollageLayoutRvItem extends BaseItemElement {

    public PointF[][] mNormalLocations;
    public float[] mSizeWidthPercent;
    public String mSourcePath;
    public boolean mCollageGridAdaptive;

    public CollageLayoutRvItem() {
        super();
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getStoreDir(context).concat("/collageLayout/");
    }

    @Override
    public String getUnlockPreFix() {
        return "collageLayout";
    }
}
