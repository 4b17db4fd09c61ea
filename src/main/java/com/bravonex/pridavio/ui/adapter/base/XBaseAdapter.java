package com.bravonex.pridavio.ui.adapter.base;

import android.animation.Animator;
import android.content.Context;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class XBaseAdapter<T> extends BaseQuickAdapter<T, XBaseViewHolder>
{
    public final String TAG = getClass().getSimpleName();

    protected int mSelectedPosition = -1;

    protected Context mContext;

    public XBaseAdapter(Context context) {
        this(context, null);
    }

    public XBaseAdapter(Context mContext, List<T> dataList) {
        super(0, dataList);
        this.mContext = mContext;
        setAnimationEnable(true);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // The load animation is on, but the first 10 items are shown without it.
        if (index >= 10) {
            super.startAnim(anim, index);
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        setSelectedPosition(position, true);
    }

    /**
     * On no change, the row is refreshed once only if force is set. On a change, the old row is
     * refreshed only if it was a real position (>= 0), and the new row always.
     */
    public void setSelectedPosition(int position, boolean force) {
        int oldPosition = mSelectedPosition;
        mSelectedPosition = position;
        if (oldPosition == mSelectedPosition) {
            if (force) {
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

    public void setData(List<T> data) {
        // Only the list reference is replaced; callers must notify the adapter themselves.
        setData$com_github_CymChad_brvah(data);
    }

    @Override
    public XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutResId(viewType));
    }

    @Override
    public XBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type, not a position, is passed to getLayoutResId in onCreateDefViewHolder, so
        // subclasses pick the layout per view type.
        return super.onCreateViewHolder(parent, viewType);
    }

    /** BaseRecyclerViewAdapterHelper 2's getItem: null for a position outside the list (no selection is -1). */
    @Override
    public T getItem(int position) {
        return getItemOrNull(position);
    }

    /** BaseRecyclerViewAdapterHelper 2's bindToRecyclerView: the list shows this adapter. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }
}
