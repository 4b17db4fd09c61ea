package com.bravonex.pridavio.data.itembean.save;

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;

/**
 * A recommended app shown first among the save page's tools; its icon and text come from mInfo.
 */
public class RecommendedAppFunctionItem extends HomeFunctionItem {
    private final RecommendedAppInformation mInfo;

    public RecommendedAppFunctionItem(RecommendedAppInformation info) {
        super(-1, 0, 0);
        mInfo = info;
    }

    public RecommendedAppInformation getMInfo() {
        return mInfo;
    }
}
