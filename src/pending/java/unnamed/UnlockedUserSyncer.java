/*
 * Reads and syncs stored entries only while the device user is unlocked, running the work on the
 * given executor. The store wraps a ContextSupplier for the given preference name. Both public
 * methods hand this object to a HeartbeatTask, kind 0 for reading and kind 1 for syncing.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UnlockedUserSyncer implements HeartbeatController, HeartbeatInfoProvider {
    public final LazyValue store;
    public final Set pendingKeys;
    public final Executor executor;
    public final ClockSource clock;
    public final Context context;

    public UnlockedUserSyncer(Context context, String mPreferenceName, Set keys, ClockSource mClock, Executor executor) {
        ContextSupplier supplier = new ContextSupplier(context, 0, mPreferenceName);
        LazyValue store = new LazyValue(supplier);
        this.store = store;
        this.pendingKeys = keys;
        this.executor = executor;
        this.clock = mClock;
        this.context = context;
    }

    public final Task loadIfUnlocked() {
        if (!((UserManager) this.context.getSystemService(UserManager.class)).isUserUnlocked()) {
            // A locked user gets a task that has already completed with an empty string, and the
            // store is not read.
            return Tasks.forResult("");
        }
        HeartbeatTask readFromPreferences = new HeartbeatTask(this, 0);
        Task loadIfUnlocked = Tasks.call(this.executor, readFromPreferences);
        return loadIfUnlocked;
    }

    public final void syncPending() {
        // Nothing is queued when there are no pending keys or the user is locked; since the method
        // returns nothing, callers cannot wait for the queued sync.
        if (this.pendingKeys.size() <= 0) {
            Tasks.forResult(null);
        } else if (!((UserManager) this.context.getSystemService(UserManager.class)).isUserUnlocked()) {
            Tasks.forResult(null);
        } else {
            HeartbeatTask syncPending = new HeartbeatTask(this, 1);
            Tasks.call(this.executor, syncPending);
        }
    }
}
