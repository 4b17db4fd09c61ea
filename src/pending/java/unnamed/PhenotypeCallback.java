/*
 * Binder stub registered under the IPhenotypeCallbacks descriptor. It holds the
 * TaskCompletionSource passed in at construction.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkr;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PhenotypeCallback extends zzkr {
    public final TaskCompletionSource completionSource;

    public PhenotypeCallback(TaskCompletionSource completionSource) {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
        this.completionSource = completionSource;
    }
}
