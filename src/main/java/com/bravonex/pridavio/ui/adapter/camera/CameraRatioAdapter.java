/*
 * An XBaseAdapter subclass that binds one CameraRatioItem per row. Every row inflates
 * camera_radio_item and shows the item's mResId drawable in iv_icon.
 */
package com.bravonex.pridavio.ui.adapter.camera;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.camera.CameraRatioItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The camera's aspect-ratio list (9:16, 3:4, 1:1, full): one icon per CameraRatioItem.
 */
public class CameraRatioAdapter extends XBaseAdapter<CameraRatioItem> {

    public CameraRatioAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.camera_radio_item;
    }

    @Override
    public final void convert(XBaseViewHolder helper, CameraRatioItem item) {
        // Only the icon is bound here; this method does not mark which ratio is selected.
        helper.setImageResource(R.id.iv_icon, item.mResId);
    }
}
