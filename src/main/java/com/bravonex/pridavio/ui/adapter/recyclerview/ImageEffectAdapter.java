/*
 * Shows one row per EffectGroup: a thumbnail header and, when the group is expanded, a strip of
 * its child effects that is rebuilt on every bind. Selection is a (group, child) pair held in
 * selectedGroup and selectedChild; setSelection updates the pair and rebinds the old and new group
 * rows. Each child view gets its own EffectItemClickListener that carries its group position and
 * index, and one shared expandListener is attached to every group's expandable layout. Lock state
 * from BillingHelper picks the colors of each child's name label, and isRtl decides where the last
 * child's rounded corners go.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.FaculaEffectRvItem;
import com.bravonex.pridavio.databinding.LayoutEffectItemChildViewBinding;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.expand.HorizontalExpandableLayout;
import com.bravonex.pridavio.widget.recycleview.EffectChildItemView;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.ActionDispatcher;
import unnamed.AppUtils;
import unnamed.AppUtils4;
import unnamed.Analytics;
import unnamed.BillingHelper;
import unnamed.DensityUtils;
import unnamed.EffectClickListener;
import unnamed.EffectItemClickListener;
import unnamed.RoundedCornerDrawable;
import unnamed.StorageConfigManager;
import unnamed.RedPointManager;

public class ImageEffectAdapter extends XBaseAdapter<Object> {
    public float scale;
    public EffectClickListener touchHelper;
    public StorageConfigManager decorator;

    /**
     * A value of -1 in either field means nothing is selected, and getSelectedItem then returns
     * null.
     */
    public int selectedGroup = -1;
    public int selectedChild = -1;

    /**
     * One listener instance serves every row; convert stores each row's position as the expandable
     * layout's tag.
     */
    public final ActionDispatcher expandListener = new ActionDispatcher(29, this);

    public final int paddingPx;
    public final int itemHeight;
    public final LayoutInflater inflater;
    public final boolean isRtl;

    public ImageEffectAdapter(Context context) {
        super(context);
        // 18 dp converted to pixels for this screen's density.
        paddingPx = DensityUtils.dpToPx(context, 18.0F);
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        itemHeight = (int) mContext.getResources().getDimension(R.dimen.normal_image_rv_item_height);
        inflater = LayoutInflater.from(context);
        isRtl = AppUtils4.isRtlLanguage();
    }

    public final EffectRvItem getSelectedItem() {
        // Both indices are bounds-checked against the current data, so a stale selection left
        // after the list shrinks yields null instead of throwing.
        if (selectedGroup >= 0 && selectedGroup < getData().size()) {
            EffectGroup group = (EffectGroup) getData().get(selectedGroup);
            if (selectedChild >= 0 && selectedChild < group.mItems.size()) {
                return (EffectRvItem) group.mItems.get(selectedChild);
            }
        }
        return null;
    }

    /** Selects the effect at (group, child) (setSelection), as the restored selection does. */
    public final void selectItem(int groupPosition, int position) {
        setSelection(groupPosition, position);
    }

    public final void setSelection(int groupPosition, int position) {
        // Reselecting the same child does nothing, which avoids needless rebinds.
        if (selectedGroup == groupPosition && selectedChild == position) return;

        int oldGroup = selectedGroup;
        selectedGroup = groupPosition;
        selectedChild = position;
        // Both rows rebind, so the new group draws the highlight and the old one clears it; when
        // both indices name the same group, that row is notified twice.
        notifyItemChanged(groupPosition);
        notifyItemChanged(oldGroup);
    }

    @Override
    public final void convert(XBaseViewHolder helper, Object item) {
        XBaseViewHolder holder = helper;
        EffectGroup data = (EffectGroup) item;
        // Read once, so the tags and click listeners below all carry this row's position.
        int groupPosition = holder.getAdapterPosition();

        holder.setPaddingRelative(R.id.expandableLayout, data.mPadding);
        NormalItemCustomView normalItemCustomView = (NormalItemCustomView) holder.getView(R.id.itemview_parent);
        normalItemCustomView.setNameVisible(false);
        normalItemCustomView.isSelected = false;
        normalItemCustomView.isCornerEnabled = true;
        normalItemCustomView.binding.ivThumb.getLayoutParams().height = itemHeight;
        // In the call, the first flag is always true, and the second is true only when the group
        // is collapsed, because an expanded group's children follow the header.
        normalItemCustomView.applyCornerRadius(true, !data.mExpand, isRtl);

        AppUtils.loadImageWithDefault(0, data.getIconPath(), R.drawable.shape_item_place, normalItemCustomView.getThumbImageView());
        // The group's red point is keyed by its group id and red-point version under the "effect"
        // category.
        boolean isRedPoint = RedPointManager.isShowRedPoint(data.mGroupId, data.mRedpointVersion, "effect");
        normalItemCustomView.getRedPointView().setVisibility(isRedPoint ? View.VISIBLE : View.INVISIBLE);

        HorizontalExpandableLayout expandableLayout = (HorizontalExpandableLayout) holder.getView(R.id.expandableLayout);
        expandableLayout.setOnExpandListener(expandListener);
        ViewGroup llContainer = (ViewGroup) holder.getView(R.id.ll_container);
        // A recycled holder still holds the previous group's children, so they are removed before
        // rebuilding; without this, child views would pile up.
        llContainer.removeAllViews();
        expandableLayout.setTag(groupPosition);

        // A collapsed group, or one with null items, adds no children but still gets setExpanded
        // below.
        if (data.mItems != null && data.mExpand) {
            int size = data.mItems.size();
            for (int index = 0; index < size; index++) {
                EffectRvItem child = (EffectRvItem) data.mItems.get(index);
                View itemChild = inflater.inflate(R.layout.item_effect_expand_child, llContainer, false);

                boolean isNew = RedPointManager.isShowRedPoint(child, "effect");
                itemChild.findViewById(R.id.view_redpoint).setVisibility(isNew ? View.VISIBLE : View.INVISIBLE);
                ((ItemDownloadView) itemChild.findViewById(R.id.download_view)).setLoadState(child.mLoadState);
                // Each child gets its own listener that holds the item, its view, and its group
                // position and index.
                EffectItemClickListener clickListener = new EffectItemClickListener(this, child, itemChild, groupPosition, index);
                itemChild.setOnClickListener(clickListener);
                itemChild.setPaddingRelative(child.mPadding[0], child.mPadding[1], child.mPadding[2], child.mPadding[3]);

                EffectChildItemView childItemView = (EffectChildItemView) itemChild.findViewById(R.id.itemview_child);
                ImageView ivEffect = childItemView.getThumbImageView();
                int sourceType = child.mLocalType;
                // Facula items use their own icon source type in place of mLocalType when their
                // thumbnail is loaded.
                if (child instanceof FaculaEffectRvItem) {
                    sourceType = ((FaculaEffectRvItem) child).mIconLocalType;
                }
                AppUtils.loadImageWithDefault(sourceType, child.mIconPath,
                        R.drawable.shape_item_place, ivEffect);

                // Unlocked items get white text on black; locked items get black text on white.
                boolean unlocked = BillingHelper.getInstance(mContext).isUnlocked(child.mUnlockType, 7, child.mUnlockId);
                childItemView.isSelected = selectedGroup == groupPosition && selectedChild == index;

                if (child.mItemName != null) {
                    childItemView.binding.tvName.setText(child.mItemName);
                }
                childItemView.textBackgroundColor = unlocked ? Color.BLACK : Color.WHITE;
                childItemView.binding.tvName.setTextColor(unlocked ? Color.WHITE : Color.BLACK);
                childItemView.isHighlighted = true;

                // Only the last child gets rounded corners; every other child keeps the square
                // corners set by the reset just below.
                boolean isLastItem = index == size - 1;
                int cornerRadius = childItemView.cornerRadius;
                RoundedCornerDrawable rect = new RoundedCornerDrawable(childItemView.textBackgroundColor);
                childItemView.binding.ivThumb.setCornerRadius(0.0f, 0.0f, 0.0f, 0.0f);
                // isHighlighted was set to true just above, so this value equals cornerRadius.
                int cornerRadius2 = childItemView.isHighlighted ? cornerRadius : 0;

                // Under RTL the radius goes into different slots of both the label background and
                // the thumbnail, so the rounded side is mirrored.
                if (isRtl) {
                    if (isLastItem) {
                        rect.setCornerRadii(0.0f, 0.0f, cornerRadius, 0.0f);
                        childItemView.binding.ivThumb.setCornerRadius(cornerRadius, 0.0f, cornerRadius2, 0.0f);
                    }
                } else if (isLastItem) {
                    rect.setCornerRadii(0.0f, 0.0f, 0.0f, cornerRadius);
                    childItemView.binding.ivThumb.setCornerRadius(0.0f, cornerRadius, 0.0f, cornerRadius2);
                }

                boolean isChildSelected = childItemView.isSelected;
                LayoutEffectItemChildViewBinding layoutEffectItemChildViewBinding = childItemView.binding;
                // The selected child's thumbnail is tinted with overlayColor; the other children
                // have their filter cleared.
                if (isChildSelected) {
                    layoutEffectItemChildViewBinding.ivThumb.setColorFilter(childItemView.overlayColor);
                } else {
                    layoutEffectItemChildViewBinding.ivThumb.setColorFilter((ColorFilter) null);
                }
                childItemView.binding.tvName.setBackgroundDrawable(rect);
                llContainer.addView(itemChild);
            }
        }

        expandableLayout.setExpanded(data.mExpand, true);
        llContainer.setTag(data.mGroupId);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_effect_expand;
    }
}
