// Stand-in for Crashlytics internals (the clock) that DispatchHolder.then names; nothing in the app creates that case.
package unnamed;

public class TimeProvider {

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
