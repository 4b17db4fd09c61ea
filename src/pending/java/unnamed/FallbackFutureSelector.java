/*
 * Picks the next future in an ads future chain: in mode 0 a null result yields what zzhcy.b
 * returns for a zzeqf with code 1 and a retrieval-failure message. A non-null result, or any other
 * mode, yields the stored future unchanged, and the result itself is never passed on.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.common.util.concurrent.ListenableFuture;

public final class FallbackFutureSelector implements zzhcg {
    public final int mode;
    public final ListenableFuture future;

    public FallbackFutureSelector(int mode, ListenableFuture future) {
        this.mode = mode;
        this.future = future;
    }

    @Override
    public final ListenableFuture b(Object result) {
        int mode = this.mode;
        ListenableFuture future = this.future;
        switch (mode) {
            case 0: {
                return result == null ? zzhcy.b(new zzeqf(1, "Retrieve required value in native ad response failed.")) : future;
            }
            default: {
                return future;
            }
        }
    }
}
