package unnamed;

import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;
import java.util.Set;

/**
 * Compares a body-adjust item with the presenter's current values (BodyAdjustPresenter.currentValues,
 * the ids of the items left modified): nonzero when the item was changed, as the presenter's own
 * diffCount counts it.
 */
public final class AdjustCompareUtils {
    private AdjustCompareUtils() {
    }

    public static int compare(BodyAdjustRvItem item, Set<String> currentValues) {
        return currentValues != null && item != null && currentValues.contains(item.mItemId) ? 1 : 0;
    }
}
