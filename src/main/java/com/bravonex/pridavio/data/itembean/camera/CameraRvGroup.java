/*
 * A group of camera templates whose getItemType returns mItemType, so a multi-type list adapter
 * can choose the row layout for a template group or the none entry.
 */
package com.bravonex.pridavio.data.itembean.camera;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CameraRvGroup extends BaseGroupElement implements MultiItemEntity {
    /**
     * 0 is a group of templates, 1 the "none" entry.
     */
    public int mItemType;
    public List<CameraTemplateRvItem> mItems;

    @Override
    public int getItemType() {
        return mItemType;
    }
}
