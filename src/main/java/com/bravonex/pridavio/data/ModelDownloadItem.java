/*
 * Pairs a downloadable model item with its availability state; both fields are final and set only
 * in the constructor.
 */
package com.bravonex.pridavio.data;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import unnamed.AvailabilityState;

public class ModelDownloadItem {
    public final BaseItemElement modelItem;
    public final AvailabilityState isAvailable;

    public ModelDownloadItem(BaseItemElement item, AvailabilityState available) {
        isAvailable = available;
        modelItem = item;
    }
}
