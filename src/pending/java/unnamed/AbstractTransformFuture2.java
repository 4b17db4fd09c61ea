/*
 * A future that, when run, reads the finished value of inputFuture and passes it with the stored
 * function to applyTransform, then publishes the output through setTransformedResult. Subclasses
 * supply both of those methods. A cancelled input cancels this future, and an input failure
 * becomes this future's exception, unwrapped from ExecutionException. When this future completes,
 * afterDone hands the input to propagateCancel and clears both references, and pendingToString
 * describes whichever references remain.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public abstract class AbstractTransformFuture2 extends AbstractModelBase implements Runnable {
    public static final int STATE_FLAG;

    static {
        STATE_FLAG = 0;
    }

    /**
     * Set to null when run starts and in afterDone, so a second run, or a run after completion,
     * does nothing.
     */
    public ListenableFuture inputFuture;
    public Object function;

    public AbstractTransformFuture2(ListenableFuture inputFuture, Object function) {
        inputFuture.getClass();
        this.inputFuture = inputFuture;
        this.function = function;
    }

    public abstract void setTransformedResult(Object obj);

    public abstract Object applyTransform(Object obj, Object obj2) throws zzbup, zzeqf, IOException, JSONException;

    @Override
    public final void afterDone() {
        // Both references are dropped after propagation, so a done future no longer holds the
        // input or the function.
        propagateCancel(inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String pendingToString() {
        String str;
        ListenableFuture listenableFuture = this.inputFuture;
        Object obj = this.function;
        String pendingToString = super.pendingToString();
        // With input F and function g this yields "inputFuture=[F], function=[g]". When the
        // function is already gone it yields the prefix plus the superclass string, or null when
        // that string is null.
        if (listenableFuture != null) {
            String valueOf = String.valueOf(listenableFuture);
            StringBuilder sb = new StringBuilder(valueOf.length() + 16);
            sb.append("inputFuture=[");
            sb.append(valueOf);
            sb.append("], ");
            str = sb.toString();
        } else {
            str = "";
        }
        if (obj != null) {
            String valueOf2 = String.valueOf(obj);
            StringBuilder sb2 = new StringBuilder(str.length() + 10 + valueOf2.length() + 1);
            sb2.append(str);
            sb2.append("function=[");
            sb2.append(valueOf2);
            sb2.append("]");
            return sb2.toString();
        } else if (pendingToString != null) {
            return str.concat(pendingToString);
        } else {
            return null;
        }
    }

    @Override
    public final void run() {
        ListenableFuture listenableFuture = this.inputFuture;
        Object obj = this.function;
        // Uses the non-short-circuit &, so all three checks run. Any one failing makes run a
        // no-op.
        if (!isCancelled() & listenableFuture != null & obj != null) {
            // Cleared before the input is inspected, so a repeated run call sees null and returns.
            this.inputFuture = null;
            if (listenableFuture.isCancelled()) {
                cancelWith(listenableFuture);
                return;
            }
            Object result;
            try {
                // A CancellationException from reading the input cancels this future without
                // interrupting it.
                result = zzhcy.j(listenableFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e2) {
                // Stores the input's own failure rather than the ExecutionException wrapper.
                setException(e2.getCause());
                return;
            } catch (Exception e3) {
                setException(e3);
                return;
            } catch (Error e4) {
                setException(e4);
                return;
            }
            Object applyTransform;
            try {
                applyTransform = applyTransform(obj, result);
            } catch (Throwable th) {
                try {
                    // If the transform was interrupted, the thread's interrupt flag is set again
                    // before the failure is recorded.
                    if ((th instanceof InterruptedException)) {
                        Thread.currentThread().interrupt();
                    }
                    setException(th);
                } finally {
                    // The finally block clears the function even if setException throws.
                    this.function = null;
                }
                return;
            }
            // Cleared before the result is published, so a toString of the completed future no
            // longer shows the function.
            this.function = null;
            setTransformedResult(applyTransform);
        }
    }
}
