/*
 * Holds a fixed pool of four threads, a lock object and a main Handler field, and builds
 * asynchronous Handlers for a given Looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends AppUtils2 {
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new PooledThreadFactory(2));
    /**
     * volatile, so a Handler written by one thread is seen by the others.
     */
    public volatile Handler mainHandler;

    /**
     * On API 28 and above this goes to a helper. Below that, the three-argument Handler
     * constructor (Looper, Callback, async flag) is called by reflection with async true. If the
     * reflective call fails, a plain Handler for the looper is returned.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return NotificationApi28Helper.createAsyncHandler(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
