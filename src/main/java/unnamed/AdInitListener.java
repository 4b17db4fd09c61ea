/*
 * Turns the Google Mobile Ads start-up callback into a logged event plus an optional follow-up
 * action, so waiting code continues once the SDK is up.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Kind 0 (SuspendTaskRunner case 0): runs onComplete when Google Mobile Ads reports that it has
 * initialised.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final int kind;
    public final Context context;
    public final ActionLambda onComplete;

    public AdInitListener(int kind, Context context, ActionLambda onComplete) {
        this.kind = kind;
        this.context = context;
        this.onComplete = onComplete;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // The per-adapter status is not read; the event is logged before onComplete runs, and a
        // null onComplete leaves only the log.
        AdManager.logEvent(context, "initialized");
        if (onComplete != null) {
            onComplete.invoke();
        }
    }
}
