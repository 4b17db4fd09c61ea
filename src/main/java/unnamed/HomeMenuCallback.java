package unnamed;

import com.bravonex.pridavio.data.itembean.home.HomeMenuRecycleViewItem;

/**
 * The page the home menu groups report their item taps to; HomeFragment is the one
 * implementation.
 */
public interface HomeMenuCallback {
    void onHomeMenuItemClick(HomeMenuRecycleViewItem item);
}
