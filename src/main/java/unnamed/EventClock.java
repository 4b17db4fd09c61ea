// Stand-in for Google datatransport internals (event sending) that MultiRoleHolder case 20 names (EncoderFactory builds it); nothing in the app sends through it.
package unnamed;

/** A clock: wall time or uptime, in milliseconds. */
public interface EventClock {

    long getTime();
}
