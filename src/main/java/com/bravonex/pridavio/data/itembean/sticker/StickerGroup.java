/*
 * Holds one sticker group with its items, sort position, scale, background colour text and start
 * version, and turns colour strings into ARGB ints.
 */
package com.bravonex.pridavio.data.itembean.sticker;

import android.graphics.Color;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;

import java.util.ArrayList;

public class StickerGroup extends BaseGroupElement {
    public float mSortIndex;
    public ArrayList<StickerRvItem> mItems;
    public float mScaleParmas = 1;
    public String mBgColor;
    public boolean isTemp = false;
    public int mStartVersion;

    /**
     * Parses the argument, not mBgColor; null or empty text, and any string Color.parseColor
     * rejects such as an unknown name, give 0, which is fully transparent black.
     */
    public int parseBgColor(String bgColor) {
        if (TextUtils.isEmpty(bgColor)) {
            return 0;
        } else {
            try {
                return Color.parseColor(bgColor);
            } catch (Exception ignored) {

            }
        }
        return 0;
    }
}
