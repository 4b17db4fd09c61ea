// Stand-in for Firebase Crashlytics internals: the rollouts part of a session event (SessionEvent); nothing in the app creates one.
package unnamed;

public final class EventRollouts {
}
