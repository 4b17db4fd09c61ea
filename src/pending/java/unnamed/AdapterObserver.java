package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

/**
 * Data observer of a list adapter. Kind 1: the photo grid of a SelectImageFragment, whose preview
 * hint is checked again whenever the grid's items change.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public AdapterObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        ((SelectImageFragment) target).scrollListToTop();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
