/*
 * Group element holding an icon id, a list of BodyAdjustRvItem and two help ints. It is built
 * either from an id with its items, or from a string resource turned into a title-cased name.
 */
package com.bravonex.pridavio.data.itembean;

import android.content.Context;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;

import java.util.List;

import unnamed.StringUtils;

public class BodyAdjustRvGroup extends BaseGroupElement {
    public int mIconId;
    public List<BodyAdjustRvItem> mItems;

    public int mHelpType;
    public int mHelpPosition;

    /**
     * A group by its id alone (PresenterSourceTask): BodyAdjustCallback gives it its name and icon
     * from the id once the list is loaded.
     */
    public BodyAdjustRvGroup(String groupId, List<BodyAdjustRvItem> items) {
        mGroupId = groupId;
        mItems = items;
    }

    /**
     * Sets only mName and mIconId; mGroupId and mItems stay unset.
     */
    public BodyAdjustRvGroup(Context context, int subName, int iconId) {
        String name = context.getString(subName);
        String temp = "";
        if (!TextUtils.isEmpty(name)) {
            // Splitting on single spaces drops trailing empty pieces, so an all-space name such as
            // "  " gives a zero-length array and mName stays empty.
            String[] arr = name.split(" ");

            if (!(arr == null || arr.length == 0)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < arr.length; i++) {
                    stringBuilder.append(StringUtils.toTitleCase(arr[i]));
                    // A space goes between pieces but not after the last one, so an interior run
                    // of spaces survives as empty pieces joined back together.
                    if (i < arr.length - 1) {
                        stringBuilder.append(" ");
                    }
                }
                temp = stringBuilder.toString();
            }
        }

        mName = temp;
        mIconId = iconId;
    }
}
