/*
 * Bundles the parts a camera template applies into one downloadable item, together with a
 * duration, a reverse flag and time weights. Its material unpacks into a "template" folder under
 * the store directory, and its unlock prefix is "template_".
 */
package com.bravonex.pridavio.data.itembean.camera;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.effect.CameraEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.VideoEffectRvItem;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;

import java.io.File;
import java.util.List;

import unnamed.AppFileUtils;

/**
 * A camera template: a filter, an adjustment, an HSL set and the effects it applies together.
 */
public class CameraTemplateRvItem extends BaseItemElement {
    public FilterRvItem mFilterRvItem;
    public CameraEffectRvItem mCameraEffectRvItem;
    public VideoEffectRvItem mVideoEffectRvItem;
    public TemplateAdjust mTemplateAdjust;
    public TemplateHSL mTemplateHSL;
    public int mDuration;
    public boolean mReverse;
    public List<Float> mTimeWeight;

    @Override
    public String getUnZipDirectory(Context context) {
        // The path has no trailing separator, unlike the store-root items, so a file name appended
        // directly would not land inside the folder.
        return AppFileUtils.getStoreDir(context) + File.separator + "template";
    }

    @Override
    public String getUnlockPreFix() {
        return "template_";
    }
}
