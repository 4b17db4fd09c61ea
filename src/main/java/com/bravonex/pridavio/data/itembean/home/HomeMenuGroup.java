package com.bravonex.pridavio.data.itembean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the home menu, read from home_menu_local.json or the remote menu.
 */
public class HomeMenuGroup implements Serializable {
    public String mGroupId;
    public String mTitle;
    /**
     * The group shows only from this app version code on.
     */
    public int mMinVersion;
    /**
     * Where a remote group goes among the local ones.
     */
    public int mSortIndex;
    public int mColumn;
    /**
     * Width over height of one item.
     */
    public float mLayoutRatio = 1.0f;
    /**
     * Widest an item gets, in dp.
     */
    public float mMaxWidth;
    public int mSelectedBottomType;
    public boolean mAddMoreItem;
    public List<HomeMenuRecycleViewItem> mItems;
}
