package com.bravonex.pridavio.data.itembean.frame;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;

import java.util.List;

/**
 * One frame tab, read from local_frame_packs.json or the cloud list.
 */
public class FrameGroup extends BaseGroupElement {
    public List<FrameRvItem> mItems;
}
