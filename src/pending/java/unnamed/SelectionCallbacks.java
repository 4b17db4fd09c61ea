/*
 * Callbacks for lifecycle events, selection and order changes, loaded data, refreshes and item
 * clicks, plus methods to read and clear the selection.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public interface SelectionCallbacks {

	void onStart();
	void onStop();
	void onPause();

	void onSelectionChanged(Set selectedIds);

	void onOrderChanged(LinkedHashSet selectedIds);

	void onRefresh();

	void onDataLoaded(LoadedData loadedData);

	void onResume();

	void onDestroy();

	Set getSelectedItems();

	void clearSelection();

	void onCancel();

	void onItemClick(ListItem listItem);
}
