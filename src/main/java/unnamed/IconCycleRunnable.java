package unnamed;

import android.widget.ImageView;

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Shows a function cell's icons in turn, one a second, in the home (kind 0) and save-tools
 * (kind 1) lists. The adapter keeps it in the image view's tag and removes it when the row is
 * recycled; index is shared with the adapter, which shows the first icon itself.
 */
public final class IconCycleRunnable implements Runnable {
    public final int[] index;
    public final HomeFunctionItem item;
    public final XBaseViewHolder holder;
    public final ImageView imageView;
    public final int kind;

    public IconCycleRunnable(int[] index, HomeFunctionItem item, XBaseViewHolder holder, ImageView imageView, int kind) {
        this.index = index;
        this.item = item;
        this.holder = holder;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        int[] icons = item.getIcons();
        if (icons == null || icons.length == 0 || imageView.getTag() != this) {
            return;
        }
        index[0] = (index[0] + 1) % icons.length;
        holder.setImageResource(R.id.ihf_iv, icons[index[0]]);
        imageView.postDelayed(this, 1000);
    }
}
