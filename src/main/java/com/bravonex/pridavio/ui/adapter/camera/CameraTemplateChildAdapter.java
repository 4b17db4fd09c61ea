/*
 * Binds single camera template items into one fixed row layout. Each row loads the item's icon,
 * with shape_item_place as the default, and shows the pro tag when the item's unlock type is 2.
 * Items arrive as Object and are cast, so the list must hold only CameraTemplateRvItem instances.
 */
package com.bravonex.pridavio.ui.adapter.camera;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.camera.CameraTemplateRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;

public class CameraTemplateChildAdapter extends XBaseAdapter<Object> {
    public int selectedPosition;

    public CameraTemplateChildAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_camera_template_child;
    }

    @Override
    public final void convert(XBaseViewHolder holder, Object item) {
        XBaseViewHolder xBaseViewHolder = holder;
        // Any other element type makes this cast throw ClassCastException.
        CameraTemplateRvItem cameraTemplateRvItem = (CameraTemplateRvItem) item;
        // Passes 0 as the local type, unlike the group adapter, which passes the group's own
        // mLocalType.
        AppUtils.loadImageWithDefault(0, cameraTemplateRvItem.mIconPath, R.drawable.shape_item_place, (ImageView) xBaseViewHolder.getView(R.id.iv_icon));
        xBaseViewHolder.setVisible(R.id.iv_pro_tag, cameraTemplateRvItem.mUnlockType == 2);
    }
}
