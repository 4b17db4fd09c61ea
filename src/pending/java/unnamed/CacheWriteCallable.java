/*
 * Records an ad response in a session-held collection capped in size, then returns the response
 * body as a stream. call blocks on the two futures, builds an entry from the response, the JSON
 * metadata, the request's source and the signals, and adds it under the session lock. The body
 * text is encoded as UTF-8 into a ByteArrayInputStream.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzblo;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcbx;
import com.google.android.gms.internal.ads.zzejb;
import com.google.android.gms.internal.ads.zzejg;
import com.google.android.gms.internal.ads.zzfpp;
import com.google.android.gms.internal.ads.zzfqw;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class CacheWriteCallable implements Callable {
    public final zzejg session;
    public final zzfpp responseFuture;
    public final zzfpp jsonFuture;
    public final zzcbv request;
    public final zzfqw signals;

    public CacheWriteCallable(zzejg session, zzfpp responseFuture, zzfpp jsonFuture, zzcbv request, zzfqw signals) {
        this.session = session;
        this.responseFuture = responseFuture;
        this.jsonFuture = jsonFuture;
        this.request = request;
        this.signals = signals;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        zzejg session = this.session;
        zzfpp responseFuture = this.responseFuture;
        zzfpp jsonFuture = this.jsonFuture;
        zzcbv request = this.request;
        zzfqw signals = this.signals;

        // get blocks until each future completes and rethrows its failure as ExecutionException.
        // The response future is read twice; both reads use the same completed future.
        String responseBody = ((zzcbx) responseFuture.c.get()).i;
        JSONObject metadata = (JSONObject) jsonFuture.c.get();
        String source = request.h;

        zzejb entry = new zzejb((zzcbx) responseFuture.c.get(), metadata, source, signals);

        // The inner lock is on the same monitor and Java locks are reentrant, so it does not
        // deadlock. Trimming and appending happen as one step for any thread that also locks
        // session.
        synchronized (session) {
            synchronized (session) {
                int maxCacheSize = ((Long) zzblo.b.c()).intValue();
                // Removal is from the front until the size is below the limit. With a limit of 3
                // and size 3, one entry goes, leaving 2, and the append brings it back to 3.
                while (session.e.size() >= maxCacheSize) {
                    session.e.removeFirst();
                }
            }
            session.e.addLast(entry);
        }

        return new ByteArrayInputStream(responseBody.getBytes(StandardCharsets.UTF_8));
    }
}
