package unnamed;

import androidx.datastore.core.NativeSharedCounter;

/**
 * Loads the native shared counter library and holds a single NativeSharedCounter.
 */
public final class SharedCounterHolder {
    static {
        // Runs before either field is initialized because static initializers run in source order;
        // a missing library fails class initialization.
        System.loadLibrary("datastore_shared_counter");
    }

    public static final SharedCounterHolder INSTANCE = new SharedCounterHolder();

    public static final NativeSharedCounter sharedCounter = new NativeSharedCounter();
}
