/*
 * Keeps a TaskCompletionSource and binds itself to the IAppSetIdCallback descriptor, so local
 * lookups by that descriptor return this object.
 */
package unnamed;

import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallback extends zze {
    public final TaskCompletionSource completionSource;

    public AppSetIdCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
