/*
 * Loads the AuthUtil library at most once per process: ensureLoaded uses double-checked locking on
 * the static loaded flag and LOCK, so concurrent first callers wait and every later call returns
 * at once.
 */
package unnamed;

import android.content.Context;

import com.android.auth.AuthUtil;
import kotlin.collections.EmptySet;

public final class AuthLibraryLoader {

    public static volatile boolean loaded;
    public static final Object LOCK = new Object();
    public final Context context;
    public final ToolLogger logger;

    public AuthLibraryLoader(Context context) {
        this.context = context;
        logger = MiscUtils.createWithTags(EmptySet.INSTANCE, this);
    }

    public void ensureLoaded() {
        if (!loaded) {
            synchronized (LOCK) {
                if (!loaded) {
                    logger.printLog("initializing *Util library", LogLevel2.Info, EmptySet.INSTANCE);

                    AuthUtil.loadLibrary(context.getApplicationContext());

                    // The flag is set only after loadLibrary returns, so if loading throws it
                    // stays false and the next call tries again.
                    loaded = true;
                }
            }
        }
    }
}
