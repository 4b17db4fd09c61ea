package unnamed;

/**
 * What a CancellableFuture stands for (a pending call or computation): cancelling the future with
 * interruption cancels it too.
 */
public interface FutureSource {
    void cancel();
}
