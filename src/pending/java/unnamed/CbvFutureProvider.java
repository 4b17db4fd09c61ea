/*
 * A callback type with one method that turns a zzcbv request into a ListenableFuture.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.common.util.concurrent.ListenableFuture;

public interface CbvFutureProvider {
    ListenableFuture provideFuture(zzcbv request);
}
