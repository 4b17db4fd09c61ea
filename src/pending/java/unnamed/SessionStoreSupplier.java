/*
 * Supplies one value per kind. Kinds 0 and 1 return the data-store files
 * sessionConfigsDataStore.data and sessionDataStore.data under firebaseSessions, each after
 * ensureParentDirectory is called on it. Any other kind hands the context to r.a and returns its
 * result.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class SessionStoreSupplier implements CounterListener {
    public final int kind;
    public final Context context;

    public SessionStoreSupplier(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Context appContext = this.context;
        switch (i) {
            case 0: {
                File file = NetworkUtils.dataStoreFile(appContext, "firebaseSessions/sessionConfigsDataStore.data");
                AppConfigProvider.ensureParentDirectory(file);
                return file;
            }
            case 1: {
                File file = NetworkUtils.dataStoreFile(appContext, "firebaseSessions/sessionDataStore.data");
                AppConfigProvider.ensureParentDirectory(file);
                return file;
            }
            default:
                return com.inmobi.media.r.a(appContext);
        }
    }
}
