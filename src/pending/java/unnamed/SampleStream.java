package unnamed;

/**
 * Samples a reader polls with isReady, then reads into a buffer or skips.
 */
public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int skipData(long amount);

    int readData(Sink sink, SampleBuffer buffer, int flags);
}
