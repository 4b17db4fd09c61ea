/*
 * Shows a grid of square gradient swatches whose images are drawable resources looked up by name
 * from each entry's source string. Glide caches each one under a key of source plus refresh code.
 * mSelectedPosition decides which swatch gets the dark overlay and border. Pro and ad badges
 * depend on the entry's type and the user's purchase state from BillingHelper.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.bg;

import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;
import unnamed.BillingHelper;

public class BgGradientAdapter extends XBaseAdapter<BgGradientItem> {
    /**
     * Tile edge in pixels, applied both when a holder is created and again on every bind.
     */
    public int itemSize;
    /**
     * Read once at construction and used as the tint of the selected swatch.
     */
    public final int overlayColor;

    public BgGradientAdapter(ContextWrapper contextWrapper, int size) {
        super(contextWrapper);
        this.itemSize = size;
        this.overlayColor = contextWrapper.getResources().getColor(R.color.black_77_alpha);
    }

    @Override
    public final int getLayoutResId(int position) {
        return R.layout.item_gradient_round_layout;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every new holder is made square at itemSize.
        XBaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        helper.itemView.setLayoutParams(layoutParams);
        return helper;
    }

    @Override
    public final void convert(XBaseViewHolder xBaseViewHolder, BgGradientItem entry) {
        // The size is checked again on bind because itemSize is a public, non-final field that may
        // change after holders exist.
        ViewGroup.LayoutParams itemLayoutParams = xBaseViewHolder.itemView.getLayoutParams();
        int size = itemSize;
        if (itemLayoutParams.width != size || itemLayoutParams.height != size) {
            itemLayoutParams.width = size;
            itemLayoutParams.height = size;
            xBaseViewHolder.itemView.setLayoutParams(itemLayoutParams);
        }
        ViewGroup.LayoutParams itemLayoutParams2 = xBaseViewHolder.itemView.getLayoutParams();
        int width = itemSize;
        if (itemLayoutParams2.width != width) {
            itemLayoutParams2.width = width;
            itemLayoutParams2.height = width;
            xBaseViewHolder.itemView.setLayoutParams(itemLayoutParams2);
        }
        int holderPosition = xBaseViewHolder.getAdapterPosition();
        boolean isSelectedPosition = (mSelectedPosition == holderPosition);

        RoundedImageView gradientRoundView = xBaseViewHolder.getView(R.id.gradientRoundView);
        // The signature key is the source string followed by mNeedRefreshCode, so changing the
        // refresh code makes Glide load the image again instead of reusing its cache; for example
        // "grad_1" with code 3 gives the key "grad_13".
        String glideUrl = entry.getmSourceUrl() + entry.mNeedRefreshCode;
        RequestOptions placeholderOptions = new RequestOptions().signature(new ObjectKey(glideUrl));

        String sourceUrl = entry.getmSourceUrl();
        // The source string is used as a drawable resource name in this package; a name that is
        // not found gives 0.
        int identifier = this.mContext.getResources().getIdentifier(sourceUrl, "drawable", this.mContext.getPackageName());

        // The image is only requested on the main thread; on any other thread this bind leaves the
        // image view untouched.
        if (AppUtils.isMainThread()) {
            try {
                RequestBuilder asBitmap = Glide.with(gradientRoundView).asBitmap();
                RequestBuilder thumbnail = asBitmap.load(identifier);
                if (placeholderOptions != null) {
                    thumbnail.apply(placeholderOptions);
                }
                thumbnail.into(gradientRoundView);
            } catch (Exception e) {
                // If the Glide call throws, the resource is set directly without caching.
                gradientRoundView.setImageResource(identifier);
            }
        }
        xBaseViewHolder.setGone(R.id.iv_pro, entry.isProType());
        // The ad badge flag is true only for ad-type entries while the user is not pro.
        xBaseViewHolder.setGone(R.id.iv_ad, entry.isAdType() && !BillingHelper.getInstance(mContext).isPro());

        // The selected swatch gets overlayColor and the select border colour; all others get both
        // cleared.
        if (isSelectedPosition) {
            gradientRoundView.setColorFilter(overlayColor);
            gradientRoundView.setBorderColor(mContext.getColor(R.color.item_select_border_color));
        } else {
            gradientRoundView.setColorFilter(null);
            gradientRoundView.setBorderColor(Color.TRANSPARENT);
        }
    }
}
