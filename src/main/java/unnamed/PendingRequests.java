// Stand-in for Lottie LottieCompositionFactory internals that MultiTypeHandler2's network-cache case names; nothing in the app creates that case.
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Parses a downloaded animation, handing on to Lottie.
 */
public final class PendingRequests {
    private PendingRequests() {
    }

    public static CompositionResult parseJsonStream(InputStream stream, String cacheKey) {
        return new CompositionResult(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    public static CompositionResult parseZipStream(Context context, ZipInputStream stream, String cacheKey) {
        return new CompositionResult(LottieCompositionFactory.fromZipStreamSync(stream, cacheKey));
    }

    /**
     * Loads a downloaded animation file (json) into Lottie's cache under its path, off the main
     * thread (the help page's preload, TaggedCallback case 15; the pager later plays it from the
     * same path). A missing file reaches the failure listeners.
     */
    public static LottieTask<LottieComposition> getTask(Context context, String path) {
        try {
            return LottieCompositionFactory.fromJsonInputStream(new FileInputStream(path), path);
        } catch (FileNotFoundException e) {
            return new LottieTask<>(() -> new LottieResult<>(e));
        }
    }
}
