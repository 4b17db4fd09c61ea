/*
 * Forwards item clicks from a quick-adapter list to the cutout background fragment's own click
 * handler.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ItemClickForwarder implements OnItemClickListener {
    public final CutoutBgFragment owner;

    public ItemClickForwarder(CutoutBgFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the clicked position is passed on, and the adapter and item view are dropped.
        this.owner.onItemClick(position);
    }
}
