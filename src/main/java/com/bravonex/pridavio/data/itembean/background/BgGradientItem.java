package com.bravonex.pridavio.data.itembean.background;

import android.content.Context;
import android.graphics.Color;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class BgGradientItem extends BaseItemElement {
    /**
     * Name of the drawable that shows the gradient in the list.
     */
    public String mSourceUrl;
    public String[] mColors;
    public int mAngle;

    public String getmSourceUrl() {
        return mSourceUrl;
    }

    /**
     * The colour strings as ints, in order; an item without colours gives an empty array.
     */
    public int[] parseColor() {
        if (mColors == null) {
            return new int[0];
        }
        int[] colors = new int[mColors.length];
        for (int i = 0; i < mColors.length; i++) {
            colors[i] = Color.parseColor(mColors[i]);
        }
        return colors;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getStoreDir(context) + File.separator;
    }

    @Override
    public String getUnlockPreFix() {
        return "gradient_";
    }
}
