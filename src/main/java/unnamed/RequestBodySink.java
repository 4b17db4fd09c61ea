// Stand-in for okhttp internals (an exchange's request body sink) that ChipSelectionSubscriber's exchange case names; nothing in the app creates that case.
package unnamed;

/**
 * The sink a request body is written to: its exchange, the codec's sink and the length it must
 * reach.
 */
public final class RequestBodySink {
    public final Object exchange;
    public final ByteSink delegate;
    public final long contentLength;
    public boolean completed;

    public RequestBodySink(Object exchange, ByteSink delegate, long contentLength, boolean completed) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
        this.completed = completed;
    }
}
