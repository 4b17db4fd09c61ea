/*
 * Binds carton items into a selectable strip. The selected item gets a dark color filter and a
 * visible ring, while every other item has both cleared, so recycled holders lose an earlier
 * selection. Each cell also toggles a retry button, pro and ad badges, a text tag and a red dot,
 * and it marks items that already hold a result. Icons load with a Glide signature built from the
 * icon path and md5.
 */
package com.bravonex.pridavio.ui.fragment.tools.carton;

import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.RedPointManager;
import unnamed.ItemClickListener;
import unnamed.CodedOutput;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;
import unnamed.DensityUtils;
import unnamed.BillingHelper;

public class CartonAdapter extends XBaseAdapter<CartonItem> {
    /**
     * Colour resolved once from black_77_alpha and used as the color filter on the selected icon.
     */
    public final int overlayColor;
    public CartonAdapter(ContextWrapper context) {
        super(context);
        overlayColor = context.getResources().getColor(R.color.black_77_alpha);
        DensityUtils.dpToPx(mContext, 1.5f);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_carton;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, CartonItem data) {
        XBaseViewHolder helper = baseViewHolder;
        CartonItem item = data;
        int layoutPosition = helper.getAdapterPosition();
        boolean isSelected = layoutPosition == mSelectedPosition;

        AppCompatImageView imgIcon = (AppCompatImageView) helper.getView(R.id.imgIcon);
        View v_selected_ring = helper.getView(R.id.v_selected_ring);
        TextView tvTag = (TextView) helper.getView(R.id.tvTag);

        View viewPoint = helper.getView(R.id.viewPoint);
        viewPoint.setSelected(item.hasResultPath());
        if (isSelected) {
            imgIcon.setColorFilter(overlayColor);
            v_selected_ring.setVisibility(View.VISIBLE);
        } else {
            imgIcon.setColorFilter(null);
            v_selected_ring.setVisibility(View.GONE);
        }
        View imgRetry = helper.getView(R.id.imgRetry);
        // The listener captures the position at bind time, so the cell must be rebound after items
        // move for a retry click to report the right index.
        imgRetry.setOnClickListener(new ItemClickListener(layoutPosition, 0, this));

        helper.setGone(R.id.imgPro, item.isProType());
        // The ad badge condition holds only for unlock type 1 while the billing helper reports the
        // user as not pro.
        helper.setGone(R.id.imgAd, item.mUnlockType == 1 && !BillingHelper.getInstance(AppApplication.getAppContext()).isPro());

        String displayName = item.getDisplayName(mContext);
        helper.setGone(R.id.tvTag, !TextUtils.isEmpty(displayName));
        helper.setText(R.id.tvTag, displayName);

        // The retry condition holds only for the selected item, and only when either its load
        // state is negative with an empty result or it is flagged as a violation.
        helper.setGone(R.id.imgRetry,
                (isSelected && item.mLoadState < 0 && TextUtils.isEmpty(item.mResult))
                        || (item.mViolation && isSelected));

        CodedOutput requestOptions = new CodedOutput((byte) 0, 3);
        // The key is a plain concatenation: path "a.png" with md5 "x1" gives "a.pngx1". A new md5
        // under the same path yields a new key, so Glide will not reuse the old cached icon.
        String sign = item.mIconPath + item.mMd5;
        requestOptions.requestOptions = new RequestOptions().signature(new ObjectKey(sign));
        AppUtils.loadImage(item.mLocalType, item.mIconPath, R.drawable.shape_item_place, imgIcon, requestOptions);

        // Red-dot visibility is decided per item by RedPointManager under the "AIGCRedPoint" key.
        helper.setVisible(R.id.view_redpoint, RedPointManager.isShowRedPoint(item, "AIGCRedPoint"));
    }
}
