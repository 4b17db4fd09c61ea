/*
 * Binds blur choices from EffectRvItem in two layouts registered by item type. Type 0 uses
 * item_common_function to show a fixed "original" cell with a camera-none icon and a selection
 * ring. Any other type uses item_filter to show a named thumbnail in a NormalItemCustomView.
 * Selection compares selectedPosition, which starts at 0, with the holder's binding adapter
 * position, so the first cell starts selected. mIsDarkTheme is set once in the constructor from
 * AppUtils4.isRtlLanguage() and is passed to applyCornerRadius for each thumbnail.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.ui.adapter.base.BaseMultiItemAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.AppUtils4;
import unnamed.BillingHelper;
import unnamed.DensityUtils;

public class ImageBlurAdapter extends BaseMultiItemAdapter<EffectRvItem, XBaseViewHolder> {
    public final boolean mIsDarkTheme;

    public ImageBlurAdapter(Context context) {
        super(null);
        selectedPosition = 0;
        final int mColorGray = context.getResources().getColor(R.color.black);

        mIsDarkTheme = AppUtils4.isRtlLanguage();

        addItemType(0, R.layout.item_common_function);
        addItemType(1, R.layout.item_filter);
    }

    @Override
    public final void convert(XBaseViewHolder holder, EffectRvItem item) {
        boolean selected = selectedPosition == holder.getBindingAdapterPosition();
        if (item.getItemType() == 0) {
            final View frameLayout = holder.getView(R.id.item_container);
            // Sets a 4 dp top padding and no bottom padding on every bind, keeping the left and
            // right padding from the layout.
            int top = DensityUtils.dpToPx(mContext, 4f);
            frameLayout.setPadding(frameLayout.getPaddingLeft(), top, frameLayout.getPaddingRight(), 0);
            AppCompatImageView iconIv = (AppCompatImageView) holder.getView(R.id.iv_icon);
            iconIv.setBackgroundColor(mContext.getColor(R.color.black_4d_alpha));
            iconIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iconIv.getLayoutParams();
            // With CENTER_INSIDE, a 10 dp bottom padding shrinks the icon's content area from
            // below, so the drawable sits higher inside its gray background.
            iconIv.setPadding(0, 0, 0, DensityUtils.dpToPx(mContext, 10f));
            Glide.with(iconIv).load(R.drawable.icon_camera_none).into(iconIv);

            TextView tvLabel = (TextView) holder.getView(R.id.tv_label);
            tvLabel.setText(R.string.crop_original);

            holder.getView(R.id.v_selected_ring).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        } else {
            ItemDownloadView nidv = (ItemDownloadView) holder.getView(R.id.download_view);
            // The download indicator is always hidden in this adapter.
            nidv.setVisibility(View.GONE);
            holder.setGone(R.id.imgPro, item.isProType());
            // The ad badge depends on both the item's ad type and the current pro state from
            // BillingHelper.
            holder.setGone(R.id.imgAd, item.isAdType() && !BillingHelper.getInstance(mContext).isPro());
            holder.setPaddingRelative(R.id.item_filter_container, item.mPadding);

            NormalItemCustomView view = holder.getView(R.id.iv_filter_view);
            // The thumbnail's bottom margin is set to 0 on each bind, whatever the layout
            // declares.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.binding.ivThumb.getLayoutParams();
            layoutParams.bottomMargin = 0;
            view.binding.ivThumb.setLayoutParams(layoutParams);
            view.isCornerEnabled = true;

            ImageView imageView = view.getThumbImageView();
            String name = item.mItemName;

            view.setBackgroundResource(0);
            // Uses the same comparison as the "original" cell's ring, so one selectedPosition
            // covers both layouts.
            view.isSelected = selected;
            view.setNameVisible(true);
            view.setNameText(name);
            // mTextBgColor must be a string Color.parseColor accepts, such as "#RRGGBB"; anything
            // else throws during binding.
            view.textBackgroundColor = Color.parseColor(item.mTextBgColor);
            // The first and last flags and mIsDarkTheme are passed through unchanged.
            view.applyCornerRadius(item.mIsFirstItem, item.mIsLastItem, mIsDarkTheme);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // shape_item_place is passed as the default drawable along with the local type and
            // path.
            AppUtils.loadImageWithDefault(item.mLocalType, item.mIconPath, R.drawable.shape_item_place, imageView);
        }
    }
}
