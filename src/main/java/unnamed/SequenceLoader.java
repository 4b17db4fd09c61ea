// Stand-in for ExoPlayer (SequenceableLoader) internals that StorageConfigManager case getNextLoadPositionUs/isLoading/continueLoading names; nothing in the app creates that case.
package unnamed;

/** A loader that loads in sequence: where it is, and whether it can load on. */
public interface SequenceLoader {
    long getNextLoadPositionUs();

    long getBufferedPositionUs();

    boolean isLoading();

    boolean continueLoading(long positionUs);

    void reevaluateBuffer(long positionUs);
}
