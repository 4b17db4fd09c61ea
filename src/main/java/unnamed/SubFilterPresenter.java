package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;
import com.bravonex.pridavio.databinding.FragmentFilterBinding;

/**
 * The filter screen's presenter in sub-filter mode ("page_type" 1, opened by the pip menu only):
 * filters go to the pip being edited when the screen opens (as the pip's other pages read it),
 * kept in selectedItem: its filterProperty, which the pip's stage draws through its adjust pass.
 * The filter, its strength, delete, apply and cancel act on it, not on the photo behind.
 */
public final class SubFilterPresenter extends ImageFilterPresenter {
    public EditableSticker selectedItem;
    /** The pip's filter when the screen opened: cancel puts it back; apply records a step only when it changed. */
    public FilterProperty preFilter;

    public SubFilterPresenter(OutlineHost host) {
        super(host);
    }

    @Override
    public void restoreInstanceState(Intent intent, Bundle bundle, Bundle savedState) {
        super.restoreInstanceState(intent, bundle, savedState);
        selectedItem = graphicItem.getCurrentEditable().getSelected();
        try {
            preFilter = selectedItem.filterProperty.clone();
        } catch (CloneNotSupportedException e) {
            preFilter = selectedItem.filterProperty;
        }
    }

    @Override
    public void initFilterSelected() {
        selectFilterItem(selectedItem.filterProperty);
    }

    @Override
    public void onFilterItemSelected(FilterRvItem item) {
        applyFilterParams(selectedItem.filterProperty, item, item.mDefaultProgress);
        selectFilterItem(selectedItem.filterProperty);
        (((FilterFragment) view).binding).topContainer.setSeekBarAttachValue(item.mDefaultProgress, 0);
        ((BaseEditFragment) view).requestRender();
    }

    @Override
    public void setFilterIntensity(int intensity) {
        selectedItem.filterProperty.lookupProgress = intensity / 100.0f;
        ((BaseEditFragment) view).requestRender();
    }

    @Override
    public void resetAllFilters() {
        applyFilterParams(selectedItem.filterProperty, null, 100);
        ((BaseEditFragment) view).requestRender();
    }

    /** Apply: a changed filter is one step of the pip history, as the pip's adjust page records its own. */
    @Override
    public void onProgressChanged(int progress) {
        selectedItem.dirty = true;
        if (!selectedItem.filterProperty.equals(preFilter)) {
            try {
                BackForwardManager.getInstanceByKey("pip").replay(new ApplyCommand(getSourceType(), graphicItem.clone()));
            } catch (CloneNotSupportedException e) {
                // without a copy of the item no history entry is recorded
            }
        }
        notifyViewChanged();
    }

    @Override
    public void onCancel(int tool) {
        selectedItem.filterProperty = preFilter;
        notifyViewChanged();
    }

    @Override
    public String getPresenterName() {
        return "SubFilterPresenter";
    }
}
