/*
 * Transform step whose function yields a future rather than a value. applyTransform calls the
 * function's b on the input and returns its future, and setTransformedResult passes that future to
 * setFuture.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzgvb;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

import org.json.JSONException;

public final class AsyncTransformFuture extends AbstractTransformFuture2 {
    public AsyncTransformFuture(ListenableFuture inputFuture, Object function) {
        super(inputFuture, function);
    }

    @Override
    public final void setTransformedResult(Object result) {
        setFuture((ListenableFuture) result);
    }

    @Override
    public final Object applyTransform(Object function, Object input) throws zzbup, zzeqf, IOException, JSONException {
        zzhcg asyncFunction = (zzhcg) function;
        ListenableFuture future = asyncFunction.b(input);
        if (future != null) {
            return future;
        }
        // A null future is reported through ErrorReporter with the function in the message, and
        // null is returned.
        ErrorReporter.report(zzgvb.a("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction));
        return null;
    }
}
