/*
 * Orders Image objects by width through AppHelpers.compareNullable. Both arguments are cast to
 * Image, so any other type throws ClassCastException.
 */
package com.inmobi.media;

import com.inmobi.media.ads.network.inmobiJson.model.Image;

import java.util.Comparator;

import unnamed.AppHelpers;

public final class ImageWidthComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return AppHelpers.compareNullable(((Image) obj).getWidth(), ((Image) obj2).getWidth());
    }
}
