package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * The filter screen's presenter in sub-filter mode ("page_type" 1): filters go to the one
 * background sticker that is selected when the screen opens, kept in selectedItem.
 */
public final class SubFilterPresenter extends ImageFilterPresenter {
    public EditableSticker selectedItem;

    public SubFilterPresenter(OutlineHost host) {
        super(host);
    }

    @Override
    public void restoreInstanceState(Intent intent, Bundle bundle, Bundle savedState) {
        super.restoreInstanceState(intent, bundle, savedState);
        selectedItem = graphicItem.getSelectedBgItem();
    }

    @Override
    public String getPresenterName() {
        return "SubFilterPresenter";
    }
}
