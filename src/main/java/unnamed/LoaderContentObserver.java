/*
 * Forwards each content-change notification to an AsyncTaskLoader by calling its onContentChanged.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.loader.content.AsyncTaskLoader;

public final class LoaderContentObserver extends ContentObserver {
    public final AsyncTaskLoader mLoader;

    public LoaderContentObserver(AsyncTaskLoader asyncTaskLoader) {
        // A Handler made with no arguments binds to the calling thread's Looper, so onChange runs
        // on the thread that built this observer.
        super(new Handler());
        this.mLoader = asyncTaskLoader;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        // Returning true lets changes raised through this same observer reach the loader as well.
        return true;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.mLoader.onContentChanged();
    }
}
