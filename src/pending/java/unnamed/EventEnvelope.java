// Stand-in for Google datatransport internals (event sending) that MultiRoleHolder case 20 names (EncoderFactory builds it); nothing in the app sends through it.
package unnamed;

/** An event to send: its payload and priority. */
public class EventEnvelope {
    public final Object payload;
    public final Object priority;

    public EventEnvelope(Object payload, Object priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
