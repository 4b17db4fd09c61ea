/*
 * Binds body adjust groups as fixed-width tiles showing a name and an icon, both drawn white. The
 * tile width is computed once in the constructor and then forced onto each holder in
 * onCreateDefViewHolder, so every tile shares that width whatever the layout declares. Selection
 * starts at -1, meaning none. convert does not vary its output by selection.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.BodyAdjustRvGroup;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils4;
import unnamed.DensityUtils;
import unnamed.ObjectsUtil;

public class BodyAdjustGroupAdapter extends XBaseAdapter<Object> {
    /**
     * Final and computed once, so a later change in screen width does not update it.
     */
    public final int itemWidth;

    public BodyAdjustGroupAdapter(ContextWrapper contextWrapper) {
        super(contextWrapper);
        // -1 means no tile is selected at first.
        this.mSelectedPosition = -1;
        // Integer division truncates. For example, a 1080 px screen with a visible count of 5
        // gives 216 px, and 1000 px with a count of 6 gives 166 px.
        this.itemWidth = (DensityUtils.getScreenWidth(this.mContext) / DensityUtils.getVisibleItemCount(contextWrapper, 5));
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_aibeauty_layout;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        XBaseViewHolder onCreateDefViewHolder = super.onCreateDefViewHolder(viewGroup, viewType);
        ViewGroup.LayoutParams layoutParams = onCreateDefViewHolder.itemView.getLayoutParams();
        // Overrides whatever width the inflated layout declares, and relies on the item view
        // already having layout params.
        layoutParams.width = this.itemWidth;
        onCreateDefViewHolder.itemView.setLayoutParams(layoutParams);
        return onCreateDefViewHolder;
    }

    @Override
    public final void convert(XBaseViewHolder holder, Object item) {
        XBaseViewHolder xBaseViewHolder = holder;
        BodyAdjustRvGroup bodyAdjustRvGroup = (BodyAdjustRvGroup) item;
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        xBaseViewHolder.setText(R.id.adjust_item_name, bodyAdjustRvGroup.mName).setTextColor(R.id.adjust_item_name, -1);
        // A null or empty icon path falls back to the shape_item_place drawable.
        if (!TextUtils.isEmpty(bodyAdjustRvGroup.mIconPath)) {
            xBaseViewHolder.setImageURI(R.id.adjust_item_icon, AppUtils4.drawableUri(this.mContext, bodyAdjustRvGroup.mIconPath));
        } else {
            xBaseViewHolder.setImageResource(R.id.adjust_item_icon, R.drawable.shape_item_place);
        }
        // Every group gets the same white tint and full opacity on each bind.
        xBaseViewHolder.setImageTint(R.id.adjust_item_icon, -1);
        xBaseViewHolder.setAlpha(R.id.adjust_item_icon, 1.0f);
    }
}
