package unnamed;

import java.util.List;

/**
 * The carton result page as its presenter sees it (ResultDispatcher2 case 2): the chosen results
 * come back as their paths and item ids, in the same order.
 */
public interface ResultSaveView extends BaseView {
    void onSaveResults(List paths, List itemIds);
}
