package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.util.concurrent.Callable;

/**
 * Work that ResourceManager runs off the main thread. Kind 3: the file the user picked in the
 * system picker (a font, request 14) is copied into the app's cache, and its path is the result
 * (MediaMetadataUtils.copyUriToCache; null when the copy fails).
 */
public final class MultiCallable implements Callable<Object> {
    public final int kind;
    public final ResourceManager manager;
    public final Activity activity;
    public final Uri uri;

    public MultiCallable(int kind, ResourceManager manager, Activity activity, Uri uri) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public Object call() throws Exception {
        return MediaMetadataUtils.copyUriToCache(this.activity, this.uri);
    }
}
