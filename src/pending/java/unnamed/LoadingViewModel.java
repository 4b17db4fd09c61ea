package unnamed;

/**
 * Loading starts false and pending starts null; messages and events get separate dispatchers.
 */
public final class LoadingViewModel extends CloseableStore {
    public final BooleanState loading = new BooleanState(false);
    public final Dispatcher messages = Collector.createDispatcher();
    public final MutableValue pending = new MutableValue(null);
    public final Dispatcher events = Collector.createDispatcher();
    public CacheIndexStore session;
}
