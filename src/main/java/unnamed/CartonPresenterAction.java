package unnamed;

import com.bravonex.pridavio.data.itembean.tools.CartonGroup;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps of the carton list load. Kind 3 (map, io): the style groups become the carton items;
 * kind 4 (main): the items are handed to the screen, the first one current by default, and a
 * style requested by the start intent is selected.
 */
public final class CartonPresenterAction implements Function<Object, Object>, Consumer<Object> {
    public final CartonPresenter presenter;
    public final int kind;

    public CartonPresenterAction(CartonPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object groups) {
        List<CartonGroup> data = groups == null ? new ArrayList<>() : (List<CartonGroup>) groups;
        return presenter.buildItemList(presenter.context, data);
    }

    @Override
    public void accept(Object items) {
        ArrayList list = (ArrayList) items;
        presenter.cartonList = list;
        if (presenter.currentItem == null && list != null && !list.isEmpty()) {
            presenter.currentItem = (CartonItem) list.get(0);
        }
        ((CartonFragmentBase) presenter.view).setCartonList(0, list);
        presenter.scrollToPendingItem();
    }
}
