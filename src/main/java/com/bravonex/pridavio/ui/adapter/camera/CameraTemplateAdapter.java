/*
 * Binds camera template groups into list rows, with two row kinds. Type 0 rows load the group icon
 * and show a pro tag only when the group holds exactly one item whose unlock type is 2. Type 1
 * rows show a "none" icon unless that row is selected. Layouts per type are registered from
 * outside through addItemLayout. Selection is read from selectedPosition2 on every bind, so
 * changing it shows only after rows are rebound.
 */
package com.bravonex.pridavio.ui.adapter.camera;

import android.widget.ImageView;

import com.bravonex.pridavio.data.itembean.camera.CameraRvGroup;
import com.bravonex.pridavio.data.itembean.camera.CameraTemplateRvItem;
import com.bravonex.pridavio.ui.adapter.base.BaseMultiItemAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;

import unnamed.AppUtils;

public class CameraTemplateAdapter extends BaseMultiItemAdapter<CameraRvGroup, XBaseViewHolder> {
    /**
     * Compared with each holder's adapter position in convert; only type 1 rows act on the result.
     * Assigning it triggers no rebind by itself.
     */
    public int selectedPosition2;

    public CameraTemplateAdapter(List list) {
        super(list);
    }

    /** Registers the layout of an item type (the adapter base's protected addItemType). */
    public final void addItemLayout(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }

    @Override
    public final void convert(XBaseViewHolder xBaseViewHolder, CameraRvGroup cameraRvGroup) {
        // Computed for every row but read only in the type 1 branch.
        boolean isSelected = xBaseViewHolder.getAdapterPosition() == this.selectedPosition2;
        int itemType = cameraRvGroup.getItemType();
        boolean isProAsset = false;
        if (itemType == 0) {
            ImageView imageView = (ImageView) xBaseViewHolder.getView(R.id.iv_icon);
            // The group's mLocalType is handed to the loader with the icon path, and
            // shape_item_place is passed as the default drawable.
            AppUtils.loadImageWithDefault(cameraRvGroup.mLocalType, cameraRvGroup.mIconPath, R.drawable.shape_item_place, imageView);
            List<CameraTemplateRvItem> list = cameraRvGroup.mItems;
            // Example: a group with one item of unlock type 2 shows the tag. A group with two such
            // items, an empty list or a null list leaves it hidden.
            if (list != null && list.size() == 1 && cameraRvGroup.mItems.get(0).mUnlockType == 2) {
                isProAsset = true;
            }
            xBaseViewHolder.setVisible(R.id.iv_pro_tag, isProAsset);
        } else if (cameraRvGroup.getItemType() == 1) {
            // The "none" entry shows no icon while it is selected.
            ((ImageView) xBaseViewHolder.getView(R.id.iv_icon)).setImageResource(isSelected ? 0 : R.drawable.icon_camera_none);
        }
    }
}
