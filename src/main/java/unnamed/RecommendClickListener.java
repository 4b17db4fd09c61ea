/*
 * Click handler for a recommendation dialog, with the action picked by mode. Modes 0 and 1 only
 * call showOnce on the dialog. Any other mode also calls showOnce, and when the dialog has an item
 * and a launcher it clears the home fragment's pending item, logs an UpdatePopup event and opens
 * the gallery through MainActivity.
 */
package unnamed;

import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import com.bravonex.pridavio.data.itembean.home.HomeRecommendItem;
import com.bravonex.pridavio.ui.activity.MainActivity;

public final class RecommendClickListener implements View.OnClickListener {
    public final int mode;
    public final RecommendDialogFragment popup;

    public RecommendClickListener(RecommendDialogFragment popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.popup.showOnce();
                return;
            case 1:
                this.popup.showOnce();
                return;
            default:
                RecommendDialogFragment fragment = this.popup;
                // The item is read before showOnce, and the code below uses this local copy.
                HomeRecommendItem item = fragment.recommendItem;
                fragment.showOnce();
                if (item != null) {
                    RecommendLauncher recommendLauncher = fragment.unusedLauncher;
                    if (recommendLauncher != null) {
                        HomeFragment homeFragment = recommendLauncher.host;
                        // The pending item is cleared before the event is logged and the gallery
                        // opens.
                        homeFragment.pendingRecommendItem = null;
                        ContextWrapper context = homeFragment.localeContext;
                        // The event value is Try_ plus the item type, so an empty type logs
                        // Try_Unknown.
                        StringBuilder builder = new StringBuilder("Try_");
                        String currentItemType = item.getCurrentItemType();
                        if (TextUtils.isEmpty(currentItemType)) {
                            currentItemType = "Unknown";
                        }
                        Analytics.logEvent(context, "UpdatePopup", builder.append(currentItemType).toString());
                        MainActivity mainActivity = homeFragment.mainActivity;
                        int jumpType = item.getJumpType();
                        // The raw type is passed on unchanged even when empty, while the last
                        // argument gets the Unknown fallback computed just below.
                        String currentItemType2 = item.getCurrentItemType();
                        String currentItemType3 = item.getCurrentItemType();
                        if (TextUtils.isEmpty(currentItemType3)) {
                            currentItemType3 = "Unknown";
                        }
                        // Passes the item's face flag, its jump type and both forms of its type
                        // name.
                        mainActivity.openGallery(item.getMDetectFace(), jumpType, currentItemType2, false, currentItemType3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
