package unnamed;

/**
 * Work a click runs later (ClickDispatcher kind 15).
 */
public interface DeferredAction {
    void run();
}
