/*
 * Two-argument function that takes an Integer code and a Set, passes the set to one of three
 * TimeCollageFeatures filters along with the presenter's context, and returns the code unchanged.
 * Case 0 and the default run the same statements, so mode does not change the outcome.
 */
package unnamed;

import android.content.ContextWrapper;

import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class PermissionUpdater implements Function2<Object, Object, Object> {

    public final SaveImageFragment presenter;
    public final int mode;

    public PermissionUpdater(final SaveImageFragment presenter, final int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final SaveImageFragment presenter = this.presenter;
        // Both casts throw ClassCastException on other argument types, and the unboxing below
        // throws NullPointerException for a null code.
        final Integer n = (Integer) o;
        final Set set = (Set) o2;
        switch (mode) {
            default: {
                final int intValue = n;
                final ContextWrapper context = presenter.context;
                // 36 selects the collage filter and 37 the freestyle filter; any other code, for
                // example 35, selects the photo filter.
                if (intValue != 36) {
                    if (intValue != 37) {
                        TimeCollageFeatures.filterPhotoFeatures(context, set);
                    } else {
                        TimeCollageFeatures.filterFreestyleFeatures(context, set);
                    }
                } else {
                    TimeCollageFeatures.filterCollageFeatures(context, set);
                }
                return n;
            }
            case 0: {
                final int intValue = n;
                final ContextWrapper context = presenter.context;
                if (intValue != 36) {
                    if (intValue != 37) {
                        TimeCollageFeatures.filterPhotoFeatures(context, set);
                    } else {
                        TimeCollageFeatures.filterFreestyleFeatures(context, set);
                    }
                } else {
                    TimeCollageFeatures.filterCollageFeatures(context, set);
                }
                return n;
            }
        }
    }
}
