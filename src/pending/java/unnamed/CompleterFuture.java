/*
 * Describes a pending future from its completer, fetched from the bound future's completerRef;
 * when get() returns null, the text says the future will fail.
 */
package unnamed;

public final class CompleterFuture extends Slot {
    public final CompleterBoundFuture future;

    public CompleterFuture(CompleterBoundFuture future) {
        this.future = future;
    }

    @Override
    public final String pendingToString() {
        androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) future.completerRef.get();
        return completer == null ? "Completer object has been garbage collected, future will fail soon" : "tag=[" + completer.a + "]";
    }
}
