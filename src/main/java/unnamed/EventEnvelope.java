// Stand-in for Google datatransport internals (event sending) that MultiRoleHolder case 20 names (EncoderFactory builds it); nothing in the app sends through it.
package unnamed;

import com.google.android.datatransport.Priority;

/** An event to send: its payload and priority. */
public class EventEnvelope {
    public final Object payload;
    public final Priority priority;

    public EventEnvelope(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
