// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class zzhcy {

    /** The future's value, waiting without interruption (shrunk name of getDone-style access). */
    public static Object j(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A future that failed with t (shrunk name of immediateFailedFuture). */
    public static com.google.common.util.concurrent.ListenableFuture b(Throwable t) {
        return com.google.common.util.concurrent.Futures.immediateFailedFuture(t);
    }
}
