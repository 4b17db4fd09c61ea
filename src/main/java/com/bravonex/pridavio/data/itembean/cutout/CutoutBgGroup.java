/*
 * Holds a cutout tab's background items as PatternBgRvItems, which unpack into a background folder
 * named by group id.
 */
package com.bravonex.pridavio.data.itembean.cutout;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;

import java.util.List;

/**
 * One tab of cutout backgrounds.
 */
public class CutoutBgGroup extends BaseGroupElement {
    public List<PatternBgRvItem> mItems;
}
