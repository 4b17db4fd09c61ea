/*
 * Lifecycle contract for presenters: creation with an intent and two bundles, pause, resume, state
 * save and restore, destruction.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public interface PresenterView extends Presenter {
    void destroy();

    void onPresenterCreated(Intent intent, Bundle outState,
                              Bundle savedInstanceState);

    void pause();

    void resume();

    void restoreState(Bundle inState);

    void saveState(Bundle outState);
}
