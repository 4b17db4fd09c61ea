package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter of one section of a CompositeAdapter (vlayout's DelegateAdapter.Adapter); its positions
 * and view types are its own, the CompositeAdapter offsets them.
 */
public abstract class SubAdapter extends RecyclerView.Adapter {
}
