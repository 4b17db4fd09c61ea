// Stand-in for the lost image-switch page that TaskDispatcher case 0 (a tap on its picture list) names; nothing in the app opens that page or creates that case.
package unnamed;

import android.content.Context;

/**
 * The page's state that the tap handler reads: its host activity, log tag, busy flag, the list's
 * selected row, the pictures and the row waiting to be applied.
 */
public class ImageSwitchFragment {
    public Object activity;
    public String logTag = "ImageSwitchFragment";
    public boolean busy;
    public final ImageList imageAdapter = new ImageList();
    public ImageSource imageSource;
    public Context localeContext;
    public int pendingPosition = -1;

    /** The picture list drops the pictures that are gone. */
    public void refreshImages() {
        if (imageSource != null) {
            imageSource.removeMissing();
        }
    }

    /** The row chosen last becomes the list's selected row. */
    public void applySelection() {
        imageAdapter.selectedPosition = pendingPosition;
    }

    /** The list's selected row. */
    public static class ImageList {
        public int selectedPosition = -1;
    }
}
