package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.enhance.EnhanceMenuItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * EnhanceFragment's view events: the compare divider sets the enhance intensity, and a click on
 * an enhance menu item (or on its retry icon) selects that item and runs its function.
 */
public final class ViewEventAdapter implements PercentChangeListener, OnItemClickListener, OnItemChildClickListener {
    public final EnhanceFragment fragment;

    public ViewEventAdapter(EnhanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPercentChanged(float percent) {
        fragment.presenter.setIntensity(percent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectAndRun(adapter, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectAndRun(adapter, position);
    }

    /** The None item only resets the preview; any other item starts (or unlocks) its function. */
    private void selectAndRun(BaseQuickAdapter adapter, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof EnhanceMenuItem)) {
            return;
        }
        fragment.selectedIndex = position;
        fragment.applySelectedMenu();
        if (!((EnhanceMenuItem) item).isNone()) {
            fragment.onMenuItemClick((EnhanceMenuItem) item);
        }
    }
}
