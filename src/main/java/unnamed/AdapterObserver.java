package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

/**
 * Data observer of a list adapter. Kind 1: the photo grid of a SelectImageFragment, whose preview
 * hint is checked again whenever the grid's items change.
 * Kind 2: one section (sub-adapter) of a CompositeAdapter (vlayout's DelegateAdapter observer):
 * startPosition is where the section begins in the whole list, typeOffset its index there; its
 * changes reach the whole list at those positions, after the section counts are brought up to date.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public int startPosition;
    public int typeOffset;

    public AdapterObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AdapterObserver(CompositeAdapter composite, int startPosition, int index) {
        this.kind = 2;
        this.target = composite;
        this.startPosition = startPosition;
        this.typeOffset = index;
    }

    @Override
    public void onChanged() {
        if (kind == 2) {
            CompositeAdapter composite = (CompositeAdapter) target;
            if (composite.updateSection(this)) {
                composite.notifyDataSetChanged();
            }
            return;
        }
        ((SelectImageFragment) target).checkPreviewHint();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (kind == 2) {
            CompositeAdapter composite = (CompositeAdapter) target;
            if (composite.updateSection(this)) {
                composite.notifyItemRangeInserted(startPosition + positionStart, itemCount);
            }
            return;
        }
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (kind == 2) {
            CompositeAdapter composite = (CompositeAdapter) target;
            if (composite.updateSection(this)) {
                composite.notifyItemRangeRemoved(startPosition + positionStart, itemCount);
            }
            return;
        }
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        if (kind == 2) {
            CompositeAdapter composite = (CompositeAdapter) target;
            if (composite.updateSection(this)) {
                composite.notifyItemRangeChanged(startPosition + positionStart, itemCount);
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        if (kind == 2) {
            CompositeAdapter composite = (CompositeAdapter) target;
            if (composite.updateSection(this)) {
                composite.notifyItemRangeChanged(startPosition + positionStart, itemCount, payload);
            }
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        if (kind == 2) {
            CompositeAdapter composite = (CompositeAdapter) target;
            if (composite.updateSection(this)) {
                composite.notifyItemMoved(startPosition + fromPosition, startPosition + toPosition);
            }
        }
    }
}
