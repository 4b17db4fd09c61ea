/*
 * Failure listener for a Lottie preload that logs the error with the animation name and resumes
 * the waiting coroutine with false.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import kotlinx.coroutines.CancellableContinuation;

public final class LottiePreloadCallback implements LottieListener {
    public final String animationName;
    public final CancellableContinuation continuation;

    public LottiePreloadCallback(String animationName, CancellableContinuation continuation) {
        this.animationName = animationName;
        this.continuation = continuation;
    }

    @Override
    public final void onResult(Object obj) {
        Throwable error = (Throwable) obj;
        Logger2.error("RecommendPreloader", "preload lottie failed: " + this.animationName, error);
        CancellableContinuation pendingContinuation = this.continuation;
        // Resuming only while the continuation is active avoids resuming it a second time, which
        // kotlinx coroutines rejects with an exception.
        if (pendingContinuation.isActive()) {
            pendingContinuation.resumeWith(Boolean.FALSE);
        }
    }
}
