/*
 * Runs one of two steps chosen by mode. With mode 0 it builds an ExpiringFuture from the owner's
 * builder result and owner fields f and c, then passes it to owner.a.set. With any other mode it
 * posts a new mode-0 task to the owner's executor d, so the build runs there.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzexw;
import com.google.android.gms.internal.ads.zzfdi;

public final class AdSetupTask implements Runnable {
    public final int mode;
    public final zzexw owner;

    public AdSetupTask(zzexw notifier, int numTrialRuns) {
        this.mode = numTrialRuns;
        this.owner = notifier;
    }

    @Override
    public final void run() {
        int numberOfTiming = this.mode;
        zzexw notifier = this.owner;

        switch (numberOfTiming) {
            case 0:
                zzfdi builder = notifier.e;
                ExpiringFuture executorService = new ExpiringFuture(builder.zza(), notifier.f, notifier.c);
                notifier.a.set(executorService);
                return;
            default:
                AdSetupTask command = new AdSetupTask(notifier, 0);
                notifier.d.execute(command);
                return;
        }
    }
}
