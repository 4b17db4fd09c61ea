/*
 * Binds round background choices that are either plain images loaded from a path or, when
 * showImage is set, a picker slot. A picker slot with no path shows the album icon, one with a
 * path shows the image dimmed, and the selected slot shows a delete icon. Selection comes from
 * mSelectedPosition, and viewPoint mirrors it.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.bg;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.BlurImageItem;
import unnamed.AppUtils;

public class BgBasicBlurImageAdapter extends XBaseAdapter<BlurImageItem> {
    public BgBasicBlurImageAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int position) {
        return R.layout.item_bg_blur_circle_image_layout;
    }

    @Override
    public final void convert(XBaseViewHolder xBaseViewHolder, BlurImageItem blurImageItem) {
        RoundedImageView bgImageView = xBaseViewHolder.getView(R.id.blur_round_image_view);
        ImageView blurRoundIcon = xBaseViewHolder.getView(R.id.blur_round_icon);
        int position = xBaseViewHolder.getAdapterPosition();
        boolean isSelected = (mSelectedPosition == position);
        // showImage marks the picker slot; other items simply hide the icon and load their path.
        boolean showImage = blurImageItem.showImage;
        String bitmapPath = blurImageItem.path;
        if (showImage) {
            //判断状态--非当前点击
            if (!isSelected){
                // An unselected slot shows its icon only while it has no path, so a filled slot
                // shows just its image.
                if (bitmapPath.length() < 1){
                    blurRoundIcon.setVisibility(View.VISIBLE);
                }else {
                    blurRoundIcon.setVisibility(View.GONE);
                }
            }else {
                blurRoundIcon.setVisibility(View.VISIBLE);
            }
            //判断状态--选中时显示X图标
            if (isSelected){
                blurRoundIcon.setImageResource(R.drawable.icon_deletewhite);
            }else {
                blurRoundIcon.setImageResource(R.drawable.icon_bg_basic_album);
            }

            //判断状态--有图片路径时显示图片
            if (bitmapPath.length()>0){
                bgImageView.setColorFilter(Color.parseColor("#77000000"));
                blurRoundIcon.setBackgroundResource(0);
                // A bitmap the item already holds is used first; otherwise the path is loaded with
                // shape_item_place as the default.
                if (ImageUtils.isBitmapValid(blurImageItem.bitmap)) {
                    bgImageView.setImageBitmap(blurImageItem.bitmap);
                }else {
                    AppUtils.loadImageWithDefault(2, bitmapPath, R.drawable.shape_item_place, bgImageView);
                }
            }else {
                // Without a path, the dim filter and image are cleared and the icon gets its round
                // translucent background.
                bgImageView.setColorFilter(null);
                blurRoundIcon.setBackgroundResource(R.drawable.bg_rect_33white_r1000);
                bgImageView.setImageBitmap(null);
            }

        }else {
            blurRoundIcon.setVisibility(View.GONE);
            // Non-picker items always load from path, with no dimming or icon.
            AppUtils.loadImageWithDefault(2, bitmapPath, R.drawable.shape_item_place, bgImageView);
        }
        // viewPoint's selected state follows the same position check as the icon.
        xBaseViewHolder.getView(R.id.viewPoint).setSelected(isSelected);
    }
}
