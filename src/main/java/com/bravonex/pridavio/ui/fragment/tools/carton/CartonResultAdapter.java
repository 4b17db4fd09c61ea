/*
 * Shows result images in fixed-size cells. onCreateDefViewHolder sizes each item view to itemSize
 * plus that view's own padding. convert centre-crops the image at getPath, shows a check mark for
 * checked results, and shows a mask with a lock icon for results that report themselves as
 * display-locked.
 */
package com.bravonex.pridavio.ui.fragment.tools.carton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.tools.ResultBean;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.CodedOutput;

public class CartonResultAdapter extends XBaseAdapter<ResultBean> {
    /**
     * Pixel size of the image area. The item view's padding is added on top of this value rather
     * than taken out of it.
     */
    public final int itemSize;
    public CartonResultAdapter(Context context, int itemSize) {
        super(context);
        context.getResources().getColor(R.color.black_77_alpha);
        this.itemSize = itemSize;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_result_select;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, ResultBean data) {
        XBaseViewHolder helper = baseViewHolder;
        ResultBean item = data;
        int layoutPosition = helper.getAdapterPosition();

        // Check visibility is reapplied on every bind from the bean's checked state, so toggling
        // isChecked needs a rebind to show.
        helper.setVisible(R.id.checkedView, item.isChecked());

        ImageView imgIcon = helper.getView(R.id.imgResult);
        imgIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CodedOutput requestOptions = new CodedOutput((byte) 0, 3);
        AppUtils.loadImage(2, item.getPath(), R.drawable.shape_item_place, imgIcon, requestOptions);
        // Both branches set the mask and the lock explicitly, so a recycled holder always drops a
        // lock shown for an earlier item.
        if (item.isDisplayLocked()) {
            helper.setVisible(R.id.view_mask, true)
                    .setVisible(R.id.iv_lock, true);
        } else {
            helper.setVisible(R.id.view_mask, false)
                    .setVisible(R.id.iv_lock, false);
        }
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder xBaseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        View itemView = xBaseViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Example: itemSize 100 with 8 px padding on each side gives a width of 116 px, leaving a
        // 100 px image area inside the padding.
        int width = itemView.getPaddingEnd() + itemSize + itemView.getPaddingStart();
        layoutParams.width = width;
        int height = itemView.getPaddingTop() + itemSize + itemView.getPaddingBottom();
        layoutParams.height = height;
        xBaseViewHolder.itemView.setLayoutParams(layoutParams);
        return xBaseViewHolder;
    }
}
