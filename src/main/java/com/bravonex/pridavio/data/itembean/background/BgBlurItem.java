/*
 * Holds one background blur choice, either a resource id paired with an empty BgPath or a supplied
 * BgPath, along with a blur radius and an optional bitmap.
 */
package com.bravonex.pridavio.data.itembean.background;

import android.graphics.Bitmap;

import unnamed.BgPath;

public class BgBlurItem {

    public final BgPath mBgPathItem;

    public int mRadius;

    public Bitmap mBitmap;

    public int mResourceId;

    public BgBlurItem(int id) {
        mResourceId = id;
        mBgPathItem = new BgPath("");
    }

    /**
     * Returns this so the radius can be chained onto construction.
     */
    public BgBlurItem setmRadius(int radius) {
        this.mRadius = radius;
        return this;
    }

    public BgBlurItem(BgPath bgPathItem) {
        mBgPathItem = bgPathItem;
    }
}
