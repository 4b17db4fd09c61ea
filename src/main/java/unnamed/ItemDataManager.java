package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the editor's bottom bar before and after setNewData, so only the changed cells are
 * redrawn: the same cell is the same tool (type id); its content is unchanged while the items are
 * equal (tool and enabled state).
 */
public final class ItemDataManager extends DiffUtil.Callback {
    public final XBaseAdapter adapter;
    public final List oldItems = new ArrayList();
    public final List newItems = new ArrayList();

    public ItemDataManager(XBaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((BottomNavigationItem) oldItems.get(oldItemPosition)).mTypeId == ((BottomNavigationItem) newItems.get(newItemPosition)).mTypeId;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }
}
