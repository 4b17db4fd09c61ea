package unnamed;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A page showing a list of items: its adapter, the selected item's ID and item selection. */
public abstract class ItemListFragment extends Fragment {
    public BaseQuickAdapter adapter;
    public String selectedId;

    public abstract void selectItem(int position);

    /** Called once the list has reached the adapter. */
    public void onDataLoaded() {
    }
}
