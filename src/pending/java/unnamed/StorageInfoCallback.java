/*
 * zzkp subclass built with the IGetStorageInfoCallbacks interface descriptor that keeps only a
 * TaskCompletionSource; the zzkk owner argument is accepted but not stored.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkp;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StorageInfoCallback
extends zzkp {
    public final TaskCompletionSource callback;

    public StorageInfoCallback(zzkk owner, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
        this.callback = taskCompletionSource;
    }
}
