// Stand-in for Lottie LottieResult internals that MultiTypeHandler2's network-cache case names; nothing in the app creates that case.
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;

/**
 * A parsed animation, or the failure (value null).
 */
public class CompositionResult {
    public final LottieComposition value;
    public final Throwable exception;

    public CompositionResult(LottieResult<LottieComposition> result) {
        this.value = result.getValue();
        this.exception = result.getException();
    }
}
