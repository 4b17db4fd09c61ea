/*
 * Base for multi-type lists that track one selected row. It keeps the list's context from the
 * first holder it creates, and it refreshes the old and new selected rows whenever the selection
 * moves. Subclasses supply convert to bind each row.
 */
package com.bravonex.pridavio.ui.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K>
{
	/**
	 * -1 means that no row is selected.
	 */
	public int selectedPosition = -1;
	/**
	 * The list's context, kept for the subclasses as the 2.x adapter base kept it: set when a
	 * holder is made.
	 */
	protected Context mContext;
	
	public BaseMultiItemAdapter(List<T> data) {
		super(data);
	}
	
	@Override
	public abstract void convert(K item, T data);

	@Override
	protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
		// The context is stored before the holder is built, so convert can use mContext for every
		// row bound from then on.
		mContext = parent.getContext();
		return super.onCreateDefViewHolder(parent, viewType);
	}
	
	/**
	 * Both rows are refreshed without checks. Moving from 2 to 5 redraws rows 2 and 5, and setting
	 * the current position again redraws that row twice.
	 */
	public final void setSelectedPosition(int position)
	{
		int oldPosition = this.selectedPosition;
		this.selectedPosition = position;
		notifyItemChanged(oldPosition);
		notifyItemChanged(this.selectedPosition);
	}
}
