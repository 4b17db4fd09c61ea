// Stand-in for AndroidX Core (HandlerCompat.Api28Impl) internals that StorageConfigManager case 19 names; nothing in the app creates that case.
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Handler.createAsync, API 28. */
public final class HandlerApi28 {
    private HandlerApi28() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
