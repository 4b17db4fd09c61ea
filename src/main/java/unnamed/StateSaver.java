/*
 * Callback contract for saving, persisting and restoring state through Bundles.
 */
package unnamed;

import android.os.Bundle;

public interface StateSaver {

    public void persistState(Bundle state);

    public void restoreState(Bundle savedInstanceState);

    public void saveState(Bundle state);
}
