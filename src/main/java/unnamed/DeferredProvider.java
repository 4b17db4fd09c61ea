package unnamed;

/**
 * A provider whose value arrives later: until provide() runs, delegate is EMPTY and handlers wait
 * in pendingHandler (TaskRunner kind 21 sets the delegate once).
 */
public class DeferredProvider implements ValueProvider {
    public static final ValueProvider EMPTY = new ValueProvider() {
        @Override
        public Object getValue() {
            return null;
        }
    };

    public volatile ValueProvider delegate;
    public ProviderHandler pendingHandler;

    public DeferredProvider(ProviderHandler handler, ValueProvider delegate) {
        this.pendingHandler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }
}
