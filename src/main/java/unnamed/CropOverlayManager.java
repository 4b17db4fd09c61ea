package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

/**
 * An overlay layout that a crop panel inflates into its host's root layout (above the anchor
 * view) while it is shown. attach adds the view and hands its holder to the binder, which looks
 * up the views it needs; detach takes the view out again.
 */
public final class CropOverlayManager {
    public final ViewHolderBinder binder;
    public XBaseViewHolder holder;
    public ViewGroup container;

    public CropOverlayManager(ViewHolderBinder binder) {
        this.binder = binder;
    }

    public final void attach(int index, View view, ViewGroup parent) {
        this.container = parent;
        parent.addView(view, index);
        this.holder = new XBaseViewHolder(view);
        this.binder.bindViewHolder(this.holder);
    }

    public final void detach() {
        if (this.container != null && this.holder != null) {
            this.container.removeView(this.holder.itemView);
        }
        this.holder = null;
        this.container = null;
    }
}
