/*
 * Wraps one object and returns it unchanged from get(). of() rejects null by calling
 * Preconditions3.fail. The no-arg constructor holds a fresh Object and builds a main-looper
 * Handler whose callback is given this provider.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ConstantProvider implements TrackingListener, com.google.firebase.inject.Provider {
    public static ConstantProvider instance;
    public final Object value;

    public ConstantProvider() {
        value = new Object();
        new Handler(Looper.getMainLooper(), new HandlerCallback(2, this));
    }

    public ConstantProvider(Object obj) {
        value = obj;
    }

    public static ConstantProvider of(Object obj) {
        if (obj != null) {
            return new ConstantProvider(obj);
        }
        Preconditions3.fail("instance cannot be null");
        return null;
    }

    @Override
    public final Object get() {
        return value;
    }
}
