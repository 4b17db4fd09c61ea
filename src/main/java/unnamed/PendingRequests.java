// Stand-in for Lottie LottieCompositionFactory internals that MultiTypeHandler2's network-cache case names; nothing in the app creates that case.
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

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
}
