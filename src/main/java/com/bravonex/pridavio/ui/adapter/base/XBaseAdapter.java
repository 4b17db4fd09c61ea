package com.bravonex.pridavio.ui.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class XBaseAdapter<T> extends BaseQuickAdapter<T, XBaseViewHolder>
{
    public final String TAG = getClass().getSimpleName();

    protected int mSelectedPosition = -1;

    public XBaseAdapter(Context context) {
        this(context, null);
    }

    public XBaseAdapter(Context mContext, List<T> dataList) {
        super(dataList);
        this.mContext = mContext;
        // getLayoutResId runs inside the base constructor, before subclass fields are set, so
        // implementations must not read their own fields.
        mLayoutResId = getLayoutResId(0);
        openLoadAnimation();
        // The load animation is on, but the first 10 items are shown without it.
        setNotDoAnimationCount(10);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        setSelectedPosition(position, false);
    }

    /**
     * On no change, the row is refreshed once unless force is set. On a change, the old row is
     * refreshed only if it was a real position (>= 0), and the new row always.
     */
    public void setSelectedPosition(int position, boolean force) {
        int oldPosition = mSelectedPosition;
        mSelectedPosition = position;
        if (oldPosition == mSelectedPosition) {
            if (!force) {
                notifyItemChanged(oldPosition);
            }
        } else {
            if (oldPosition >= 0) {
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(mSelectedPosition);
        }
    }

    public abstract int getLayoutResId(int position);

    /**
     * Null or absent items are ignored; only the first equal element is removed.
     */
    public void remove(T item) {
        if (item != null) {
            if (mData.contains(item)) remove(mData.indexOf(item));
        }
    }

    public void setData(List<T> data) {
        // Only the list reference is replaced; callers must notify the adapter themselves.
        mData = data;
    }

    @Override
    public XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (XBaseViewHolder)super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public XBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type, not a position, is passed here, so subclasses pick the layout per view
        // type.
        mLayoutResId = getLayoutResId(viewType);
        return (XBaseViewHolder)super.onCreateViewHolder(parent, viewType);
    }
}
