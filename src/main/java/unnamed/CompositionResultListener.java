package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * The end of a recommend page's Lottie load. The first form takes the loaded composition, the
 * second a failure; either applies only while the holder still waits for that path, then the
 * carousel's playback is updated.
 */
public final class CompositionResultListener implements LottieListener {
    public final LottieHolder holder;
    public final String path;
    public final LottieRecommendAdapter adapter;
    public final boolean failure;

    public CompositionResultListener(LottieHolder holder, String path, LottieRecommendAdapter adapter) {
        this.holder = holder;
        this.path = path;
        this.adapter = adapter;
        this.failure = false;
    }

    public CompositionResultListener(String path, LottieRecommendAdapter adapter, LottieHolder holder) {
        this.holder = holder;
        this.path = path;
        this.adapter = adapter;
        this.failure = true;
    }

    @Override
    public final void onResult(Object result) {
        if (!path.equals(holder.currentPath)) {
            return;
        }
        if (failure) {
            // Without a composition the page is shown as a picture.
            holder.isLottieFile = false;
        } else {
            holder.animationView.setComposition((LottieComposition) result);
        }
        adapter.updatePlayback(holder);
    }
}
