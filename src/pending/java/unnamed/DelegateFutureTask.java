/*
 * Future that, when run, completes itself from the ListenableFuture held in delegate. onCompleted
 * drops that reference. After that, run does nothing and describePending returns null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class DelegateFutureTask extends TrustedFutureBase implements Runnable {
    public ListenableFuture delegate;

    @Override
    public final void onCompleted() {
        this.delegate = null;
    }

    @Override
    public final String describePending() {
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture == null) {
            return null;
        }
        String valueOf = String.valueOf(listenableFuture);
        // Capacity 11 covers the ten characters of delegate=[ plus the closing bracket.
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 11);
        stringBuilder.append("delegate=[");
        stringBuilder.append(valueOf);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final void run() {
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture != null) {
            completeWith(listenableFuture);
        }
    }
}
