/*
 * Shares one lazily created adapter task among callers. The first call, under the lock, builds a
 * TimeSignalClient on the application context, sets usageCount to 1, chains zzbf onto its
 * initialize task and returns a zzbg continuation. Later calls bump usageCount and get a zzbe
 * continuation of the same stored task. Each caller thus gets its own Task, while initialization
 * runs only once per manager.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.time.zzbd;
import com.google.android.gms.internal.time.zzbe;
import com.google.android.gms.internal.time.zzbf;
import com.google.android.gms.internal.time.zzbg;
import com.google.android.gms.tasks.Task;

public final class ShareableTimeSignalSupplierManager {
    /**
     * Process-wide instance built with a new zzbd.
     */
    public static final ShareableTimeSignalSupplierManager DEFAULT_INSTANCE =
        new ShareableTimeSignalSupplierManager(new zzbd());
    public final Object lock = new Object();
    public Task adapterTask;
    public int usageCount;
    public final zzbd clientInitializerFactory;

    public ShareableTimeSignalSupplierManager(zzbd clientInitializerFactory) {
        this.clientInitializerFactory = clientInitializerFactory;
    }

    public final Task getAdapterTask(Context appContext) {
        synchronized (this.lock) {
            Task workingAdapterTask;
            if (this.adapterTask == null) {
                // The client is given the application's context rather than the context the caller
                // passed in.
                Context applicationContext = appContext.getApplicationContext();
                TimeSignalClient oneTimeClient =
                        new TimeSignalClient(applicationContext, TimeSignalClient.DEFAULT_OPTIONS);
                this.usageCount = 1;
                this.adapterTask =
                        oneTimeClient.initialize()
                                .continueWithTask(
                                        DirectExecutor.INSTANCE,
                                        new zzbf(this, oneTimeClient));
                workingAdapterTask =
                        this.adapterTask.continueWithTask(
                                DirectExecutor.INSTANCE, new zzbg());
            } else {
                this.usageCount++;
                workingAdapterTask = this.adapterTask.continueWithTask(
                        DirectExecutor.INSTANCE, new zzbe());
            }
            return workingAdapterTask;
        }
    }

    @Override
    public final String toString() {
        // Reads the fields under the same lock, so the task and count printed belong together.
        synchronized (this.lock) {
            return "ShareableTimeSignalSupplierManager{shareableSimpleClientInitializerFactory="
                    + this.clientInitializerFactory
                    + ", createShareableTimeSignalSupplierAdapterTask="
                    + this.adapterTask
                    + ", usageCount="
                    + this.usageCount
                    + "}";
        }
    }
}
