package unnamed;

import com.bravonex.pridavio.data.itembean.DoodlePaintBean;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Takes the doodle screen's lists loaded by DoodleTask of the same kind: kind 0 the paint packs
 * (into the presenter's beans and the doodle list, then the remembered item is selected), kind 1
 * the colours (into the presenter's elements and the colour list).
 */
public final class DoodleResultCallback implements Consumer {
    public final DoodleImagePresenter presenter;
    public final int kind;

    public DoodleResultCallback(DoodleImagePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;
        DoodleFragment fragment = (DoodleFragment) presenter.view;
        if (kind == 0) {
            presenter.beans = list;
            if (fragment == null || fragment.doodleAdapter == null) {
                return;
            }
            fragment.doodleAdapter.setNewData(list);
            int position = fragment.preDoodlePos;
            if (position >= 0 && position < list.size() && list.get(position) instanceof DoodlePaintBean) {
                fragment.onDoodleItemClick(position);
            }
        } else {
            presenter.elements = list;
            if (fragment == null || fragment.colorAdapter == null) {
                return;
            }
            fragment.colorAdapter.setNewData(list);
        }
    }
}
