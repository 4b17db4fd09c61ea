/*
 * Produces a value on demand, chosen by kind. Kind 0 wraps the target list in a new zzru. Any
 * other kind treats target as a zzrf and returns a ListenableFuture built from the B1 future of
 * the client taken from holder.b, guarded against zzmk failures, then transformed by AsyncStep on
 * the executor taken from holder.c.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzmj;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.android.gms.internal.measurement.zzrf;
import com.google.android.gms.internal.measurement.zzru;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class SupplierImpl implements LazyValue{
    public final int kind;
    public final Object target;

    public SupplierImpl(int n, Object object){
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object get(){
        Object object;
        // Non-zero kinds return inside the default block; case 0 has no body and drops out of the
        // switch into the list branch.
        switch(this.kind){
            default: {
                zzrf holder = (zzrf)this.target;
                TaskExecutor executor = (TaskExecutor)holder.c.get();
                // Both getClass() calls throw NullPointerException on a null executor or client
                // before any future is built.
                executor.getClass();
                zzmj client = (zzmj)holder.b.get();
                client.getClass();
                ListenableFuture listenableFuture = client.B1();
                int supportInit = FutureSupport.CLASS_INIT;
                FallbackFunction fallback = FallbackFunction.DEFAULT;
                int baseInit = BaseFuture.CLASS_INIT;

                // falls back when the source future fails with zzmk
                FallbackFuture fallbackFuture = new FallbackFuture(listenableFuture, zzmk.class, fallback);
                listenableFuture.addListener(fallbackFuture, ExecutorUtil.propagating(executor, fallbackFuture));
                ListenableFuture transformed = FutureUtil.transformAsync(fallbackFuture, new AsyncStep(2, holder), executor);
                // DeferredTask kind 10 is attached to the result on the same executor; the caller
                // gets the transformed future itself.
                transformed.addListener(new DeferredTask(10, transformed), executor);
                object = transformed;
                return object;
            }
            case 0: 
        }
        Object classInit = zzlk.j;
        object = new zzru((ArrayList)this.target);
        return object;
    }
}
