package com.bravonex.pridavio.data.itembean.home;

/**
 * A home "AI magic" entry: a large icon (local, or loaded from mCloudIconUrl), a small icon, a
 * title and the remote group it opens.
 */
public class HomeMagicFunctionItem extends HomeFunctionItem {
    private String mGroupId;

    public HomeMagicFunctionItem(int type, int iconRes, int smallIconRes, int titleRes) {
        super(type, iconRes, titleRes);
        mSmallIcon = smallIconRes;
        mLocalType = 1;
    }

    public String getMGroupId() {
        return mGroupId;
    }

    public void setMGroupId(String groupId) {
        mGroupId = groupId;
    }
}
