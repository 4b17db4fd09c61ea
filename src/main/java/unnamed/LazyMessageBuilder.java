package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0: what a queued MAX interstitial load does once the dispatcher flushes - the loader forgets
 * the queued task and the load runs, as it runs at once when nothing had to wait.
 */
public final class LazyMessageBuilder implements Function0 {
    public final int kind;
    public final MaxInterstitialLoader loader;
    public final Function0 load;
    public final Activity activity;

    public LazyMessageBuilder(int kind, MaxInterstitialLoader loader, Function0 load, Activity activity) {
        this.kind = kind;
        this.loader = loader;
        this.load = load;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        loader.pendingTask = null;
        loader.loading = false;
        return load.invoke();
    }
}
