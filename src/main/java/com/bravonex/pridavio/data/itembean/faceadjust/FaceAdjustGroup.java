package com.bravonex.pridavio.data.itembean.faceadjust;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;

import java.util.List;

/**
 * One tab of face adjustments; remembers the item last picked in it.
 */
public class FaceAdjustGroup extends BaseGroupElement {
    public List<FaceAdjustRvItem> mItems;
    public String mLastSelectedId;
}
