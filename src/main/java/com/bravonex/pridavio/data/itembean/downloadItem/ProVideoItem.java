/*
 * Download item whose constructor sets the inherited URL field to a fixed relative video path.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

public class ProVideoItem extends BaseItemElement {

    public ProVideoItem() {
        mUrl = "video/pro/video_pro_2024_3.mp4";
    }

    /**
     * Both overrides return empty strings and ignore the context argument.
     */
    @Override
    public String getUnZipDirectory(Context context) {
        return "";
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }
}
