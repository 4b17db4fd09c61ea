package unnamed;

import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.data.itembean.tools.ResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the carton result page (ResultSaveFragment): it collects the carton items that
 * have a result as ResultBeans for the selection dialog. busy is true from the moment the results
 * are offered until ResultDispatcher2 case 2 hands the chosen ones back to the page.
 */
public final class ResultSavePresenter extends BasePresenter {
    public boolean busy;
    public final ArrayList<ResultBean> results = new ArrayList<>();
    /** Position in results of the carton screen's current item; 0 when it has none. */
    public int selectedIndex;

    public ResultSavePresenter(ViewRef view) {
        super(view);
    }

    /**
     * The first carton entry is the original picture and is skipped, as CartonFragmentBase.handleBack
     * does. Every result starts checked and unlocked, as the carton screen's own save builds it
     * (SortedTouch kind 1); a watermarked one shows the remove-watermark button.
     */
    public final void collectResults(List cartonList, CartonItem currentItem) {
        results.clear();
        selectedIndex = 0;
        if (cartonList == null) {
            return;
        }
        for (int i = 1; i < cartonList.size(); i++) {
            CartonItem item = (CartonItem) cartonList.get(i);
            if (item == null || !item.hasResultPath()) {
                continue;
            }
            if (item == currentItem) {
                selectedIndex = results.size();
            }
            results.add(new ResultBean(item, true, false));
        }
    }
}
