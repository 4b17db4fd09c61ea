/*
 * Binds each purchase bean to a single item layout, styling the row by its product id and then
 * toggling the average monthly price. A row whose id matches the yearly product gets black text,
 * its own background and a free-trial description. Any other row gets white text and the common
 * background. Both branches set colors, background and visibility, since one layout is used for
 * every row.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import lornenor.pictureeditor.photoeditor.R;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import unnamed.ViewUtils;

public class ProPurchaseTypeAdapter extends XBaseAdapter {
    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        XBaseViewHolder holder = (XBaseViewHolder) helper;
        ProPurchaseBean subItem = (ProPurchaseBean) item;
        holder.getAdapterPosition();
        // Both branches show this original price string as the price text.
        String proCycleString = subItem.getOriginalPriceString();

        // Only the product id "pridavio.photoeditor.yearly" gets the highlighted layout; every other
        // id takes the common branch.
        if (TextUtils.equals(subItem.getProductId(), "pridavio.photoeditor.yearly")) {
            holder.setGone(R.id.tv_pro_flag, true);
            holder.setTextColor(R.id.tv_pro_describe, Color.BLACK);
            holder.setTextColor(R.id.tv_pro_price, Color.BLACK);
            // Transparent text means a yearly row never visibly shows the average price, even when
            // the check below sets its text.
            holder.setTextColor(R.id.tv_average_price, Color.TRANSPARENT);
            holder.setBackgroundResource(R.id.ll_root,
                    R.drawable.selector_pro_purchase_item_yearly_pre);
            holder.setGone(R.id.tv_pro_describe, true);
            holder.setText(R.id.tv_pro_price, proCycleString);
            // When no free trial is offered, a fixed string resource is shown in place of the
            // bean's trial description.
            if (subItem.isCanFreeTry()) {
                holder.setText(R.id.tv_pro_describe, subItem.getFreeTryDes());
            } else {
                holder.setText(R.id.tv_pro_describe, R.string.cloud_pro_payment_free3day);
            }
            TextView proDescribe = holder.getView(R.id.tv_pro_describe);
            ViewUtils.fitText(proDescribe);
            proDescribe.setGravity(Gravity.LEFT);
        } else {
            holder.setBackgroundResource(R.id.ll_root,
                    R.drawable.selector_pro_purchase_item_common_pre);
            holder.setGone(R.id.tv_pro_flag, false);
            holder.setTextColor(R.id.tv_pro_describe, Color.WHITE);
            holder.setTextColor(R.id.tv_pro_price, Color.WHITE);
            holder.setTextColor(R.id.tv_average_price, Color.WHITE);
            holder.setGone(R.id.tv_pro_describe, false);
            holder.setText(R.id.tv_pro_price, proCycleString);
        }
        // The average-price view's setGone flag follows whether the bean has a monthly average,
        // and its text is only set when one exists.
        if (TextUtils.isEmpty(subItem.getAverageMonthlyPrice())) {
            holder.setGone(R.id.tv_average_price, false);
        } else {
            holder.setGone(R.id.tv_average_price, true);
            holder.setText(R.id.tv_average_price, subItem.getAverageMonthlyPrice());
        }
    }

    @Override
    public final int getLayoutResId(int viewType) {
        // Every view type inflates this same layout.
        return R.layout.pro_purchase_type_common_item_layout;
    }

    /**
     * Protected, so only subclasses or this package can create the adapter.
     */
    protected ProPurchaseTypeAdapter() {
        super(null);
    }
}
