/*
 * Calls one of two static GaugeManager routines with the stored session id and process state. Mode
 * 0 selects d, and any other mode selects a.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeRunnable implements Runnable {
    public final ProcessState processState;

    public final String sessionId;

    public final GaugeManager gaugeManager;
    /**
     * Chooses the routine in run: only 0 is matched explicitly, and every other value falls to the
     * default branch.
     */
    public final int mode;

    public GaugeRunnable(GaugeManager gaugeManager, String str, ProcessState state, int i) {
        this.mode = i;
        this.gaugeManager = gaugeManager;
        this.sessionId = str;
        this.processState = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ProcessState state = this.processState;
        String str = this.sessionId;
        GaugeManager gaugeManager = this.gaugeManager;
        switch (i) {
            case 0:
                GaugeManager.d(gaugeManager, str, state);
                return;
            default:
                GaugeManager.a(gaugeManager, str, state);
                return;
        }
    }
}
