// Stand-in for kotlinx.coroutines dispatcher internals that SwitchTask case 14 names; nothing in the app creates that case.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchUtils {
    private DispatchUtils() {
    }

    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, Object owner) {
        return dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }

    public static void dispatch(CoroutineDispatcher dispatcher, Object owner, Runnable task) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
