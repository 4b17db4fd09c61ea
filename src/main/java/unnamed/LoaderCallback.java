// Stand-in for AndroidX emoji2 internals that TaskRunnable case 14 names (the emoji font config loader); EmojiCompatInitializer runs it and, with no font provider here, EmojiCompat reports failure.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class LoaderCallback {
    public final ModelUtils callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallback(ModelUtils callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
