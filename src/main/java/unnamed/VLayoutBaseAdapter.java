/*
 * RecyclerView adapter base that holds a VirtualLayoutManager in a public field for subclasses.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class VLayoutBaseAdapter extends RecyclerView.Adapter {
    public VirtualLayoutManager layoutManager;
}
