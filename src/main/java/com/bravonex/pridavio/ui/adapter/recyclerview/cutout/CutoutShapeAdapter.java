/*
 * Binds a multi-type list of cutout entries whose layouts the caller registers through
 * registerItemType before binding. Type 0 shows a shape icon looked up as a drawable named by the
 * item's URL string. Type 1 shows a precise-cutout entry with either a trial badge or a pro tag.
 * Both types are tinted with selectedColor or normalColor, depending on whether the holder's
 * position equals selectedPosition. The colours and showProTry are public fields that take effect
 * only on the next bind.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.cutout;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.ui.adapter.base.BaseMultiItemAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;

public class CutoutShapeAdapter extends BaseMultiItemAdapter<CutoutShapeItem, XBaseViewHolder> {
    public int normalColor;
    public int selectedColor;
    public boolean showProTry;

    public CutoutShapeAdapter(List<CutoutShapeItem> list) {
        super(list);
    }

    @Override
    public final void convert(XBaseViewHolder holder, CutoutShapeItem item) {
        int normalColor = this.normalColor;
        int selectedColor = this.selectedColor;
        int position = holder.getAdapterPosition();
        boolean isSelected = (selectedPosition == position);
        int itemType = item.getItemType();
        // Item types other than 0 and 1 are left unbound.
        if(itemType == 0){
            String url = item.getmIconUrl();
            RoundedImageView iv_icon = (RoundedImageView) holder.getView(R.id.ics_iv_icon);
            iv_icon.setColorFilter(isSelected?selectedColor:normalColor);
            // getIdentifier looks up the drawable by name in this app's package and returns 0 when
            // no drawable has that name.
            Glide.with(iv_icon)
                .load(mContext.getResources().getIdentifier(url, "drawable", mContext.getPackageName()))
                .into(iv_icon);
        }else if(itemType == 1){
            ImageView iv_precise = holder.getView(R.id.iv_precise);
            iv_precise.setColorFilter(isSelected?selectedColor:normalColor);
            ImageView iv_proTag = holder.getView(R.id.iv_pro_tag);
            ImageView iv_proTry = holder.getView(R.id.iv_pro_try);
            boolean state = this.showProTry;
            // Exactly one of the two badges is visible, so a recycled holder never shows both.
            if(state){
                iv_proTry.setVisibility(View.VISIBLE);
                iv_proTag.setVisibility(View.GONE);
            }else {
                iv_proTry.setVisibility(View.GONE);
                iv_proTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The page (CutoutFragment) registers the shape and precise item layouts itself.
     */
    public final void registerItemType(int type, int layoutResId) {
        // Maps an item type to its layout. Types 0 and 1 both need a mapping before the list
        // creates holders of those types.
        addItemType(type, layoutResId);
    }
}
