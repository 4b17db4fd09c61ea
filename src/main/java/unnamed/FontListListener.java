package unnamed;

import java.util.List;

/**
 * Listener of the font folder loader (BillingCallbackHandler.callback): the key of the selected
 * folder, and the folders once the media query has loaded them.
 */
public interface FontListListener {
    String getSelectedFont();

    void onFontListLoaded(List list);
}
