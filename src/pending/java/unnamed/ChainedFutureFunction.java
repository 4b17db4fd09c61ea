/*
 * Async chaining step whose action is chosen by kind and whose two stored objects are cast to the
 * types that kind needs. Each branch returns a ListenableFuture, so it can be placed between
 * storage futures.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzmj;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzwy;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class ChainedFutureFunction implements AsyncTransform {
    public final int kind;
    public final Object first;
    public final Object second;

    public ChainedFutureFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws IOException {
        switch (this.kind) {
            // Kind 0 ignores the input and passes a StoreUpdateFunction built from both objects to
            // a call on the value held in the first object's d field.
            case 0:
                zzqe dataStore = (zzqe) this.first;
                zzqm update = (zzqm) this.second;
                return ((zzmj) dataStore.d.get()).b(new StoreUpdateFunction(dataStore, update));
            case 1:
                zzui storage = (zzui) this.first;
                StoredValue storedValue = (StoredValue) this.second;
                // Kind 1 writes the input to the URI from an already completed future, stores the
                // second object in field j while holding lock h, then returns the input unchanged.
                Uri uri = (Uri) FutureUtils.getDone(storage.b);
                storage.c(uri, obj);
                synchronized (storage.h) {
                    storage.j = storedValue;
                }
                return FutureUtils.immediateFuture(obj);
            default:
                // Every other kind updates the owner's storage with the second object, using
                // InlineExecutor.
                return ((SyncTask) this.first).owner.storage.update((zzwy) this.second, InlineExecutor.INSTANCE);
        }
    }
}
