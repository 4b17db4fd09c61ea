/*
 * One shared provider for the gallery banner slot: it gives a fixed type name and looks up the
 * slot's ad unit id for each activity.
 */
package unnamed;

import android.app.Activity;

/**
 * The gallery's banner slot.
 */
public final class MainAdUnitProvider extends AbstractAdUnitProvider {
    public static final MainAdUnitProvider INSTANCE = new MainAdUnitProvider();

    @Override
    public final String getTypeName() {
        // A fixed label for the slot, kept apart from the unit id.
        return "MainBanner";
    }

    @Override
    public final String getAdUnitId(Activity activity) {
        return AdUtils.getAdId(activity, AdUnitKeys.MAIN_BANNER);
    }
}
