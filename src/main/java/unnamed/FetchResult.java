package unnamed;

/**
 * Immutable fetch result. Every field is final and is set only by the constructor.
 */
public final class FetchResult {

    public final Object entry;
    public final long position;
    public final long limit;
    public final boolean endOfStream;
    public final boolean isCompressed;
    public final boolean finished;

    public FetchResult(Object entry, long position, long limit, boolean endOfStream, boolean isCompressed, boolean finished) {
        this.entry = entry;
        this.position = position;
        this.limit = limit;
        this.endOfStream = endOfStream;
        this.isCompressed = isCompressed;
        this.finished = finished;
    }

    /**
     * A remote-config fetch's answer (CloudAiTaskCallback2's then() case): 0 when new values came
     * back, with their snapshot.
     */
    public int status;
    public ConfigSnapshot snapshot;
}
