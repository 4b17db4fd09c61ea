// Stand-in for AndroidX Browser (EngagementSignalsCallback) internals that StorageConfigManager case onVerticalScrollEvent names; nothing in the app creates that case.
package unnamed;

import android.os.Bundle;

/** A custom tab's engagement signals. */
public interface EngagementCallback {
    void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras);

    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);

    void onSessionEnded(boolean didUserInteract, Bundle extras);
}
