/*
 * A Runnable that, when run, makes one of four static calls on the executor passed in, chosen by
 * the type given at construction. Type 0 goes to AnalyticsClient.a, type 1 to c, type 2 to a, and
 * every other type to b.
 */
package unnamed;

import com.vungle.ads.internal.AnalyticsClient;

public final class IndexedTaskRunner implements Runnable {

    public final int type;
    public final com.vungle.ads.internal.executor.j target;

    public IndexedTaskRunner(com.vungle.ads.internal.executor.j targetx, int typex) {
        type = typex;
        target = targetx;
    }

    @Override
    public final void run() {
        int i = type;
        com.vungle.ads.internal.executor.j executor = target;
        switch (i) {
            case 0:
                AnalyticsClient.a(executor);
                break;
            case 1:
                com.vungle.ads.internal.executor.j.c(executor);
                break;
            case 2:
                com.vungle.ads.internal.executor.j.a(executor);
                break;
            // Any type other than 0, 1 or 2 runs b.
            default:
                com.vungle.ads.internal.executor.j.b(executor);
                break;
        }
    }
}
