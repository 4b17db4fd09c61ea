// Stand-in for Android datatransport internals that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

/**
 * An event read back from the store: its row id, where it goes and the event.
 */
public final class StoredEvent {
    public final long id;
    public final BufferAllocator transportContext;
    public final Object event;

    public StoredEvent(long id, BufferAllocator transportContext, Object event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
