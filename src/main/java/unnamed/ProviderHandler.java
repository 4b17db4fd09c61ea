package unnamed;

/** Told when a deferred provider's value becomes available. */
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
