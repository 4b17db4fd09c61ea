package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Callable that, when run, calls U() on the owner's a field and then returns c0(extras, request)
 * from it. The constructor stores the mode, but every mode value takes the same construction and
 * call steps, so the stored mode does not change what the task does.
 */
public final class BundleTask implements Callable {
    public final int mode;
    public final Bundle extras;
    public final zzr request;
    public final zzjd owner;

    public BundleTask(zzjd owner, zzr request, Bundle extras, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                this.request = request;
                this.extras = extras;
                // Rejects a null owner when the task is built, so the failure comes at
                // construction instead of later inside call().
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
            default:
                this.request = request;
                this.extras = extras;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
        }
    }

    @Override
    public final Object call() {
        final int mode = this.mode;
        final Bundle extras = this.extras;
        final zzr request = this.request;
        final zzjd owner = this.owner;
        switch (mode) {
            case 0:
                owner.a.U();
                return owner.a.c0(extras, request);
            default:
                owner.a.U();
                return owner.a.c0(extras, request);
        }
    }
}
