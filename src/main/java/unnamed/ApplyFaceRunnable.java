package unnamed;

import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustRvItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The confirm of the face-reshape apply while locked items are in use (kind 2): the values of the
 * items that need unlocking are taken off every face, the list and unlock offer follow, and the
 * selected item's slider is synced. Nothing locked is applied.
 */
public final class ApplyFaceRunnable implements Runnable {
    public final FaceAdjustFragment fragment;
    public final List<FaceAdjustRvItem> items;
    public final int selectedIndex;
    public final int kind;

    public ApplyFaceRunnable(FaceAdjustFragment fragment, List<FaceAdjustRvItem> items, int selectedIndex, int kind) {
        this.fragment = fragment;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        FaceAdjustPresenter presenter = (FaceAdjustPresenter) fragment.presenter;
        if (items == null || presenter.faceModel == null) {
            return;
        }
        ArrayList<String> locked = new ArrayList<>();
        for (FaceAdjustRvItem item : items) {
            if (item.mUnlockType != 0) {
                locked.add(item.mItemId);
            }
        }
        for (FaceEffectParams face : presenter.faceModel.faces) {
            face.removeFeatures(locked);
        }
        presenter.faceModel.changeCount++;
        presenter.updateItemStates(items);
        fragment.hideUnlockView();
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            fragment.applySliderValue(presenter.getItemProgress(items.get(selectedIndex)));
        }
        fragment.requestRender();
    }
}
