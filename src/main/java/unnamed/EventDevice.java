// Stand-in for Firebase Crashlytics internals: the device part of a session event (SessionEvent); nothing in the app creates one.
package unnamed;

public final class EventDevice {
}
