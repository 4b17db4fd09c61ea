/*
 * Binds the image editor's bottom navigation strip. Each row is a BottomNavigationItem with an
 * icon, a name, a red point and a pro tag, all tinted by its enabled and selected state.
 * updateItemWidth computes one item width, and onCreateViewHolder applies it to every new holder,
 * so the width must be computed before holders are created. setNewData copies the old and new
 * lists into the shared ItemDataManager, replaces the data, then lets DiffUtil dispatch only the
 * rows that differ.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import androidx.recyclerview.widget.DiffUtil;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ItemDataManager;
import unnamed.ObjectsUtil;
import unnamed.TaskDispatcher2;

public class ImageEditBottomRvAdapter extends XBaseAdapter<Object> {
    /**
     * Width in pixels for each row and its label; it stays 0 until updateItemWidth runs.
     */
    public int itemWidth;
    /**
     * The value -1 means keep the layout's own margin; any other value replaces the top or bottom
     * margin in onCreateViewHolder.
     */
    public int topMargin = -1;
    public int bottomMargin = -1;

    public final ItemDataManager dataManager;

    public ImageEditBottomRvAdapter(ContextWrapper context, ArrayList itemList) {
        super(context, itemList);
        dataManager = new ItemDataManager(this);
    }

    public final void updateItemWidth() {
        // Divides the screen width by the visible item count; for example, a count of 5 on a 1080
        // px screen gives 216 px, and integer division drops any remainder.
        itemWidth = (DensityUtils.getScreenWidth(mContext) / DensityUtils.getVisibleItemCount(mContext, 5));
    }

    @Override
    public final void convert(XBaseViewHolder helper, Object item) {
        XBaseViewHolder holder = helper;
        BottomNavigationItem data = (BottomNavigationItem) item;
        holder.setImageResource(R.id.iv_icon, data.mIconId);
        holder.setSelected(R.id.iv_icon, data.mChecked);

        // Disabled takes priority over selected, so a disabled item is dimmed even at
        // mSelectedPosition; the same color then tints both the icon and the name.
        int color;
        if (!data.mEnable) {
            color = mContext.getColor(R.color.white_66_alpha);
        } else if (holder.getAdapterPosition() == mSelectedPosition) {
            color = mContext.getColor(R.color.colorAccent);
        } else {
            color = Color.WHITE;
        }

        holder.setImageTint(R.id.iv_icon, color);
        holder.setText(R.id.tv_navigation_name, data.mName);
        holder.setTextColor(R.id.tv_navigation_name, color);
        holder.setVisible(R.id.view_redpoint, data.mShowRedpoint);
        // The pro tag is hidden whenever the red point shows, so the two never appear together.
        holder.setVisible(R.id.iv_pro_tag, !data.mShowRedpoint && data.mShowPro);
        holder.setImageResource(R.id.iv_pro_tag, data.mEnable ? R.drawable.icon_pro_tag : R.drawable.icon_pro_tag_disable);
        // Resource 0 clears the background, so disabled items get no button background.
        holder.itemView.setBackgroundResource(data.mEnable ? R.drawable.bg_common_btn_light : 0);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_image_edit_bottom;
    }

    @Override
    public final XBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        View tvView = holder.getView(R.id.tv_navigation_name);
        ViewGroup.LayoutParams layoutParams = tvView.getLayoutParams();
        // The label and the row both take itemWidth, so the chosen number of items spans the
        // screen width.
        layoutParams.width = itemWidth;
        tvView.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams itemLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        itemLayoutParams.width = itemWidth;
        if (topMargin != -1) {
            itemLayoutParams.topMargin = topMargin;
        }
        if (bottomMargin != -1) {
            itemLayoutParams.bottomMargin = bottomMargin;
        }
        holder.itemView.setLayoutParams(itemLayoutParams);
        return holder;
    }

    @Override
    public final void setNewData(List data) {
        // Keep the previous and the new list so the changes can be dispatched after the data is replaced
        ItemDataManager itemDataManager = dataManager;
        // The current data must be copied before setData below; afterwards the adapter holds the
        // new list and the old contents would be lost to the diff.
        itemDataManager.oldItems.clear();
        itemDataManager.oldItems.addAll(itemDataManager.adapter.getData());

        itemDataManager.newItems.clear();
        itemDataManager.newItems.addAll(data);

        super.setData(data);
        // Passing true detects moves, so reordered items are reported as moves rather than as a
        // removal plus an insert.
        DiffUtil.calculateDiff(itemDataManager, true).dispatchUpdatesTo(new TaskDispatcher2(0, this));
    }
}
