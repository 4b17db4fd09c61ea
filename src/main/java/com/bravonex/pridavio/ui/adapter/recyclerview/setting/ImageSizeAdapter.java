/*
 * Renders a settings list of square output image sizes, one Integer pixel edge length per row,
 * each drawn by a SettingItemView. A static table maps each supported length to its label string.
 * convert builds the row text from that table and picks the row's corner mode from its position.
 * It shows a selected or unselected icon by comparing against the base adapter's
 * mSelectedPosition, and it marks the size equal to the device level as recommended.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.setting;

import android.content.Context;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.setting.SettingItemView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.StringUtils;

public class ImageSizeAdapter extends XBaseAdapter<Integer> {
    /**
     * Keys are edge lengths in pixels and values are string resource ids; items bound by convert
     * are expected to be among these four keys.
     */
    public static final SparseIntArray sizeLabels = new SparseIntArray();

    static {
        sizeLabels.put(1440, R.string.image_size_normal);
        sizeLabels.put(2048, R.string.image_size_medium);
        sizeLabels.put(3072, R.string.image_size_high);
        sizeLabels.put(4096, R.string.image_size_super);
    }

    public ImageSizeAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_image_size;
    }

    @Override
    public final void convert(XBaseViewHolder helper, Integer item) {
        final XBaseViewHolder baseHelper = helper;
        final SettingItemView itemView = baseHelper.getView(R.id.itemSize);
        final Integer labelRes = (Integer) sizeLabels.get(item);
        // For 2048 the text is the title-cased medium label followed by (2048 × 2048).
        itemView.setText(StringUtils.toTitleCase(mContext.getString(labelRes)) + "(" + item + " × " + item + ")");
        itemView.setIcon(null);
        // Mode 3 is for a lone row, 0 for the first row, 2 for the last and 1 for any other; with
        // four sizes, position 3 gives 2.
        itemView.setItemMode(
                getItemCount() == 1
                 ? 3
                 : helper.getAdapterPosition() == 0
                    ? 0
                    : helper.getAdapterPosition() == getItemCount() - 1
                        ? 2 : 1
        );
        itemView.setIcon(baseHelper.getAbsoluteAdapterPosition() == mSelectedPosition
                        ? R.mipmap.icon_image_size_selected
                        : R.mipmap.icon_image_size_unselected);
        itemView.setRightIcon(0);
        boolean recommended = item == AppUtils.getDeviceLevel(mContext);
        if (recommended) {
            itemView.setTvTipText(mContext.getString(R.string.image_size_recommend));
        }
        // The tip text is set only for the recommended row; other rows hide the tip, so any text
        // left by a recycled row stays out of view.
        itemView.setTvTipShow(recommended);
    }
}
