// Stand-in for Firebase Crashlytics internals: the application part of a session event (SessionEvent); nothing in the app creates one.
package unnamed;

public final class EventApp {
}
