package unnamed;

import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;

import java.util.List;

/**
 * The confirm of the body-reshape apply while locked content is in use (kind 1, as the face and
 * AI beauty screens' confirms): the items of the open group that need unlocking no longer count as
 * modified, a pending change of the selected one is dropped, and the list marks, the unlock offer
 * and the slider follow. Nothing locked is applied.
 */
public final class ApplySelectionAction implements Runnable {
    public final BodyAdjustFragment fragment;
    public final List<BodyAdjustRvItem> items;
    public final int selectedIndex;
    public final int kind;

    public ApplySelectionAction(BodyAdjustFragment fragment, List<BodyAdjustRvItem> items, int selectedIndex, int kind) {
        this.fragment = fragment;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        BodyAdjustPresenter presenter = fragment.presenter;
        if (items == null) {
            return;
        }
        boolean selectedLocked = false;
        for (int i = 0; i < items.size(); i++) {
            BodyAdjustRvItem item = items.get(i);
            if (item.mUnlockType != 0) {
                presenter.modifiedItemIds.remove(item.mItemId);
                selectedLocked |= i == selectedIndex;
            }
        }
        if (selectedLocked && presenter.adjustState != null) {
            presenter.adjustState.offset = 0.0f;
            fragment.setTopProgress(0);
        }
        presenter.updateChangedFlags(items);
        if (fragment.itemAdapter != null) {
            fragment.itemAdapter.notifyDataSetChanged();
        }
        fragment.hideUnlockView();
        fragment.requestRender();
    }
}
