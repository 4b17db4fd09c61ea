// Stand-in for Firebase Crashlytics internals: the log part of a session event (SessionEvent); nothing in the app creates one.
package unnamed;

public final class EventLog {
}
