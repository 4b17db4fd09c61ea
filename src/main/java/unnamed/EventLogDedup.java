/*
 * Keeps each string at most once in the static set SessionRegistry.sessions. Both record methods
 * add a string only when it is absent and ignore repeats.
 */
package unnamed;

public abstract class EventLogDedup {
    public static final SessionRegistry tracker = new SessionRegistry();

    public static void recordFirstTime(String str) {
        tracker.getClass();
        if (SessionRegistry.sessions.contains(str)) {
            return;
        }
        SessionRegistry.sessions.add(str);
    }

    public static void recordUniqueTime(String str) {
        tracker.getClass();
        if (SessionRegistry.sessions.contains(str)) {
            return;
        }
        SessionRegistry.sessions.add(str);
    }

    public static void reset() {
        tracker.getClass();
    }
}
