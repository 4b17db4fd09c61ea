// Stand-in for AndroidX Browser (IEngagementSignalsCallback, the remote binder) internals that StorageConfigManager case onVerticalScrollEvent names; nothing in the app creates that case.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote side of the engagement signals; each call may fail with a RemoteException. */
public interface EngagementBinder {
    void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) throws RemoteException;

    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) throws RemoteException;

    void onSessionEnded(boolean didUserInteract, Bundle extras) throws RemoteException;
}
