package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * The two steps of the filter screen's data load: kind 0 turns the loaded filter collages into the
 * list rows (on the io thread), kind 1 hands the rows to the presenter (on the main thread).
 */
public final class FilterDataHandler implements Function, Consumer {
    public final ImageFilterPresenter presenter;
    public final int kind;

    public FilterDataHandler(ImageFilterPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object collages) {
        return presenter.buildFilterItems((List) collages, false);
    }

    @Override
    public void accept(Object items) {
        presenter.updateFilterList((List) items);
    }
}
