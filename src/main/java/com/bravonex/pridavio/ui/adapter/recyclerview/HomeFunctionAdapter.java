/*
 * Binds home-screen function tiles from HomeFunctionItem, each with a title, an optional badge and
 * either one icon or a timed icon sequence. onCreateDefViewHolder sizes every tile to the
 * constructor's width and height. It also gives each tile a background, cloned from
 * mRippleDrawable when one is set and otherwise taken from mDefaultBackgroundRes. The icon view's
 * tag holds the Runnable posted for that row. convert cancels any earlier Runnable before posting
 * a new one, and onViewRecycled cancels it again, so a callback posted for one item is removed
 * before the view is reused.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.IconCycleRunnable;

public class HomeFunctionAdapter extends XBaseAdapter<Object>
{
    public final int mItemWidth;
    public final int mItemHeight;
    public int mDefaultBackgroundRes;
    /**
     * Optional shared ripple template; each new holder gets its own Drawable from the template's
     * constant state, so holders never share one instance.
     */
    public RippleDrawable mRippleDrawable = null;

    public HomeFunctionAdapter(ContextWrapper contextWrapper, int itemWidth, int itemHeight) {
        super(contextWrapper);

        mItemWidth = itemWidth;
        mItemHeight = itemHeight;

        // Fallback background, used when mRippleDrawable is null or can't be cloned.
        mDefaultBackgroundRes = R.drawable.bg_ripple_rect_1fffffff_r12;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_home_function;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, Object o) {
        XBaseViewHolder holder = baseViewHolder;
        HomeFunctionItem item = (HomeFunctionItem)o;

        holder.setText(R.id.ihf_tv, item.getmTitle());
        ImageView imageView=(ImageView)holder.getView(R.id.ihf_iv);

        // Tag code 0 hides the badge, 1 shows the hot icon and 2 the new icon; any other code
        // leaves the badge as the previous binding left it.
        if (item.getTagCode() == 0){
            holder.setVisible(R.id.item_home_iv_fun_new,false);
        }else if (item.getTagCode() == 1){
            holder.setVisible(R.id.item_home_iv_fun_new,true).setImageResource(R.id.item_home_iv_fun_new, R.drawable.icon_hot);
        }else if (item.getTagCode() == 2){
            holder.setVisible(R.id.item_home_iv_fun_new,true).setImageResource(R.id.item_home_iv_fun_new,R.drawable.icon_new);
        }
        // Removes the runnable posted for the item this view showed before, so two cycles never
        // run on the same view after rebinding.
        if (imageView.getTag() instanceof Runnable) {
            imageView.removeCallbacks((Runnable) imageView.getTag());
            imageView.setTag(null);
        }
        if (item.getIcons() != null){
            // A one-element array lets the runnable and this method share one mutable index;
            // icons[0] is shown at once and the runnable first runs 1000 ms later.
            final int[] index={0};
            IconCycleRunnable runnable = new IconCycleRunnable(index,item,holder,imageView,0);
            // Stored in the tag so a later convert or onViewRecycled can find and remove it.
            imageView.setTag(runnable);
            imageView.postDelayed(runnable,1000);
            holder.setImageResource(R.id.ihf_iv, item.getIcons()[index[0]]);
        }else {
            holder.setImageResource(R.id.ihf_iv, item.getmIcon());
        }
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = mItemWidth;
        layoutParams.height = mItemHeight;
        holder.itemView.setLayoutParams(layoutParams);

        try {
            if (mRippleDrawable != null) {
                Drawable.ConstantState constantState = mRippleDrawable.getConstantState();
                if (constantState != null) {
                    holder.itemView.setBackground(constantState.newDrawable());
                    // Returns early so the default resource below doesn't replace the cloned
                    // ripple.
                    return holder;
                }
            }
        } catch (Exception e) {
            //ignore it
        }

        // Reached when no template is set, its constant state is null, or cloning threw.
        holder.itemView.setBackgroundResource(mDefaultBackgroundRes);
        return holder;
    }

    @Override
    public final void onViewRecycled(XBaseViewHolder holder) {
        XBaseViewHolder viewHolder = holder;
        super.onViewRecycled(viewHolder);

        View imageView = (ImageView) viewHolder.getView(R.id.ihf_iv);
        // Removes the pending callback so nothing queued for the old item runs after the view goes
        // to the recycle pool.
        if (imageView != null && imageView.getTag() != null) {
            imageView.removeCallbacks((Runnable) imageView.getTag());
            imageView.setTag(null);
        }
    }
}
