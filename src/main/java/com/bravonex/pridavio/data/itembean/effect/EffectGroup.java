package com.bravonex.pridavio.data.itembean.effect;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;

import java.util.List;

/**
 * A group of effects shown as one row; while expanded its items are laid out after it.
 */
public class EffectGroup<T extends EffectRvItem> extends BaseGroupElement {
    public List<T> mItems;
    public boolean mExpand;
    /**
     * Start, top, end and bottom padding of the row.
     */
    public int[] mPadding;
    /** The ground (background) control type and default ground type its items take (EffectGroupsLoader). */
    public int mGroundContralType;
    public int mDefaultGroundType;
}
