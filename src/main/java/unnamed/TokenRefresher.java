package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Refreshes the App Check token of its provider before it expires, on the given executors. */
public class TokenRefresher {
    public final Context context;
    public final AppCheckTokenProvider provider;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    public TokenRefresher(Context context, AppCheckTokenProvider provider, Executor executor, ScheduledExecutorService scheduler) {
        this.context = context;
        this.provider = provider;
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
