package com.bravonex.pridavio.data.itembean.collage;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;

import java.util.List;

/**
 * The collage layouts for one photo count.
 */
public class CollageLayoutRvGroup extends BaseGroupElement {
    public List<CollageLayoutRvItem> mItems;
}
