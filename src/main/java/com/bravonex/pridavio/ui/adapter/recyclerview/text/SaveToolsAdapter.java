/*
 * Binds the tool shortcuts on the save screen into cells of a set width and a height read from a
 * dimension resource. Recommended-app items load a remote small icon with a placeholder and show
 * their function label. Other items show their title and either one icon or a cycle of icons
 * driven by an IconCycleRunnable posted on the image view. The runnable is kept in the view's tag
 * so it can be cancelled when the view is rebound or recycled.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.text;

import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.data.itembean.save.RecommendedAppFunctionItem;
import com.bravonex.pridavio.data.itembean.save.RecommendedAppInformation;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.IconCycleRunnable;

public class SaveToolsAdapter extends XBaseAdapter<HomeFunctionItem> {
    public int itemWidth;
    public final int itemHeight;

    public SaveToolsAdapter(ContextWrapper context, int itemWidth) {
        super(context);
        this.itemWidth = itemWidth;
        // The height comes from save_tools_item_height and is fixed for the adapter's life; only
        // the width can change.
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.save_tools_item_height);
    }

    @Override
    public final void convert(XBaseViewHolder viewHolder, HomeFunctionItem item) {
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // itemWidth is public and may change after holders exist, so each bind compares the width
        // and reapplies both sizes only when it differs, which avoids a layout request on every
        // bind.
        if (layoutParams.width != itemWidth) {
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            viewHolder.itemView.setLayoutParams(layoutParams);
        }

        if (item instanceof RecommendedAppFunctionItem) {
            RecommendedAppInformation information = ((RecommendedAppFunctionItem) item).getMInfo();
            ImageView imageView = viewHolder.getView(R.id.ihf_iv);
            AppUtils.loadImageWithDefault(1, information.getSmallIcon(), information.getPlaceHolder(mContext), imageView);
            viewHolder.setText(R.id.ihf_tv, information.getFunction(mContext));
        } else {
            viewHolder.setText(R.id.ihf_tv, item.getmTitle());
            ImageView imageView = viewHolder.getView(R.id.ihf_iv);
            // Only non-recommended items register the background click.
            viewHolder.addOnClickListener(R.id.viewBg);
            // A recycled view may still carry a pending cycle from its previous item; removing it
            // first stops two runnables from changing the same image.
            if (imageView.getTag() instanceof Runnable) {
                imageView.removeCallbacks((Runnable) imageView.getTag());
                imageView.setTag(null);
            }
            if (item.getIcons() != null) {
                // A one-element array lets the runnable share the current index by reference. The
                // first icon is shown at once, and the runnable first runs after 1000 ms.
                final int[] index = {0};
                IconCycleRunnable runnable = new IconCycleRunnable(index, item, viewHolder, imageView, 1);
                imageView.setTag(runnable);
                imageView.postDelayed(runnable, 1000);
                viewHolder.setImageResource(R.id.ihf_iv, item.getIcons()[index[0]]);
            } else {
                viewHolder.setImageResource(R.id.ihf_iv, item.getmIcon());
            }
        }
    }

    @Override
    public final int getLayoutResId(int viewtype) {
        return R.layout.item_save_tools_function;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // 根据itemHeight修改LayoutParams
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public final void onViewRecycled(XBaseViewHolder holder) {
        XBaseViewHolder viewHolder = holder;
        super.onViewRecycled(viewHolder);
        // stop the icon cycling started in convert
        View imageView = viewHolder.getView(R.id.ihf_iv);
        // Cancels the pending cycle so a recycled view does not keep changing its icon after it
        // leaves the list.
        if (null != imageView && imageView.getTag() != null) {
            imageView.removeCallbacks((Runnable) imageView.getTag());
            imageView.setTag(null);
        }
    }
}
