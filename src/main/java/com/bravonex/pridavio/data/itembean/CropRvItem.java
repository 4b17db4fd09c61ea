package com.bravonex.pridavio.data.itembean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

/**
 * One crop ratio of the crop list: its mode, label, icon and width to height ratio. Mode 0 is
 * free cropping and mode 1 keeps the original ratio; both have no fixed ratio (-1).
 */
public class CropRvItem {
    public int mCropMode;
    public String mText;
    public int mIconRes;
    public float mRatio;

    public CropRvItem(int cropMode, String text, int iconRes, float ratio) {
        this.mCropMode = cropMode;
        this.mText = text;
        this.mIconRes = iconRes;
        this.mRatio = ratio;
    }

    /**
     * Free, original, then the fixed ratios in the order the collage ratio list uses.
     */
    public static List<CropRvItem> getImageCropItems(Context context) {
        ArrayList<CropRvItem> list = new ArrayList<>();
        list.add(new CropRvItem(0, context.getString(R.string.free), R.drawable.icon_crop_free, -1.0F));
        list.add(new CropRvItem(1, context.getString(R.string.original), R.drawable.icon_crop_original, -1.0F));
        list.add(new CropRvItem(2, "IG 1:1", R.drawable.icon_crop_1x1, 1.0F));
        list.add(new CropRvItem(3, "IG 4:5", R.drawable.icon_crop_4x5, 0.8F));
        list.add(new CropRvItem(4, "5:4", R.drawable.icon_crop_5x4, 1.25F));
        list.add(new CropRvItem(5, "3:4", R.drawable.icon_crop_3x4, 0.75F));
        list.add(new CropRvItem(6, "4:3", R.drawable.icon_crop_4x3, 1.3333334F));
        list.add(new CropRvItem(7, "9:16", R.drawable.icon_crop_9x16, 0.5625F));
        list.add(new CropRvItem(8, "16:9", R.drawable.icon_crop_16x9, 1.7777778F));
        list.add(new CropRvItem(9, "2:3", R.drawable.icon_crop_2x3, 0.6666667F));
        list.add(new CropRvItem(10, "3:2", R.drawable.icon_crop_3x2, 1.5F));
        return list;
    }
}
