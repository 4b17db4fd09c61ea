package unnamed;

import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.google.android.exoplayer2.Player;

/**
 * Player listener of CartonIapFragment's video preview: once the video of the item it was made
 * for shows its first frame, the cover image and the loading placeholder give way to it.
 */
public final class CartonVideoListener implements Player.Listener {
    public final CartonIapFragment fragment;
    public final CartonItem item;

    public CartonVideoListener(CartonIapFragment fragment, CartonItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onRenderedFirstFrame() {
        // A late frame of an item no longer shown, or one after the view is gone, is ignored.
        if (fragment.binding2 != null && fragment.item == item) {
            fragment.hideCoverPlaceholder();
        }
    }
}
