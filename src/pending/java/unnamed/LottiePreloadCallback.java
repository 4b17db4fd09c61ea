package unnamed;

public final class LottiePreloadCallback implements ResultListener {
    public final String animationName;
    public final PendingContinuation continuation;

    public LottiePreloadCallback(String animationName, PendingContinuation continuation) {
        this.animationName = animationName;
        this.continuation = continuation;
    }

    @Override
    public final void onResult(Object obj) {
        Throwable error = (Throwable) obj;
        AppLog.error("RecommendPreloader", "preload lottie failed: " + this.animationName, error);
        PendingContinuation pendingContinuation = this.continuation;
        // Only an active continuation is resumed, with false, so the waiter sees the failed
        // preload.
        if (pendingContinuation.isActive()) {
            pendingContinuation.resumeWith(Boolean.FALSE);
        }
    }
}
