/*
 * Static pass-throughs to AbsListView's own isSelectedChildViewEnabled and
 * setSelectedChildViewEnabled, taking the list as an explicit non-null argument.
 */
package unnamed;

import android.widget.AbsListView;

import androidx.annotation.NonNull;

public abstract class AbsListViewCompat {
    public static boolean isSelectedChildViewEnabled(@NonNull AbsListView absListView) {
        return absListView.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(@NonNull AbsListView absListView, boolean enabled) {
        absListView.setSelectedChildViewEnabled(enabled);
    }
}
