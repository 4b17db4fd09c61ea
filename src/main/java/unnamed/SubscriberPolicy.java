// Stand-in for Google datatransport internals (the scheduler factory's providers) that MultiRoleHolder case 8 names (AppComponentBuilder builds it).
package unnamed;

import java.io.Closeable;

/** The event store (and its synchronization guard) the scheduler works on; closed with its holder. */
public interface SubscriberPolicy extends Closeable {
}
