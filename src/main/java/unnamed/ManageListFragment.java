// Stand-in for the lost manage-list page that TaskDispatcher case 25 (a tap on one of its rows) names; nothing in the app opens that page or creates that case.
package unnamed;

import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows (CheckableItem) the user ticks; selection holds the ticked ones.
 */
public class ManageListFragment {
    public XBaseAdapter listAdapter;
    public final List<CheckableItem> selection = new ArrayList<>();

    public XBaseAdapter getListAdapter() {
        return listAdapter;
    }

    /** selection holds the rows ticked now. */
    public void updateSelection() {
        selection.clear();
        if (listAdapter == null) {
            return;
        }
        for (Object row : listAdapter.getData()) {
            if (row instanceof CheckableItem && ((CheckableItem) row).checked) {
                selection.add((CheckableItem) row);
            }
        }
    }
}
