package unnamed;

/**
 * Carries one upload or download state (ItemState) through a flow of events; the collector on the
 * other side takes the state out again.
 */
public final class ItemEvent implements SinkEvent {
    public final ItemState state;

    public ItemEvent(ItemState state) {
        this.state = state;
    }
}
