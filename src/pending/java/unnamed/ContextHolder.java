package unnamed;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. The presenters set it up
 * (init) before their task operators and reporters are built; the Koin module builds its own
 * instance with the context set.
 */
public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();
    public Context context;

    public static void init(Context context) {
        instance.context = context;
    }
}
