/*
 * Lists Play Billing purchases in rows built from the layout id passed to the constructor, showing
 * each purchase's first product id as the row text.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import com.android.billingclient.api.Purchase;

public class ConsumePurchasesAdapter extends BaseQuickAdapter {
    public ContextWrapper context;

    public ConsumePurchasesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        Purchase purchaseInfo = (Purchase) item;
        // Assumes every purchase lists at least one product; an empty products list makes get(0)
        // throw IndexOutOfBoundsException.
        baseViewHolder.setText(R.id.purchasesTextView, (CharSequence) purchaseInfo.getProducts().get(0));
    }
}
