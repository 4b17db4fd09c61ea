/*
 * Callback whose K method runs the BatchUploadTask given at construction; its superclass receives
 * the IDynamiteUploadBatchesCallback interface name.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcu;

public final class DynamiteUploadBatchesCallback extends zzcu {
    public final BatchUploadTask callback;

    public DynamiteUploadBatchesCallback(ServiceHost host, BatchUploadTask task) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = task;
    }

    @Override
    public final void K() {
        this.callback.run();
    }
}
