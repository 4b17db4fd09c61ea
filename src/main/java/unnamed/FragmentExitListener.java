package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * A screen that wants to know when a page it opened closes (the settings screen refreshes its
 * size row when the size page goes).
 */
public interface FragmentExitListener {

    /**
     * fragmentName is the closing page's tag; true when the listener handled it.
     */
    boolean onFragmentExit(String fragmentName);

    /**
     * Tells every listening fragment of the activity that the named page closed.
     */
    static void notifyExit(AppCompatActivity activity, String fragmentName) {
        if (activity == null) {
            return;
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentExitListener) {
                ((FragmentExitListener) fragment).onFragmentExit(fragmentName);
            }
        }
    }
}
