/*
 * Runnable that forwards one callback-and-owner pair to one of three static handlers chosen by
 * kind. Kind 0 goes to Bi.a, kind 1 to Fi.b, and any other value to Fi.a. The same pair is passed
 * in every case.
 */
package unnamed;

import com.inmobi.media.Bi;
import com.inmobi.media.Fi;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Function1 callback;
    public final Fi owner;

    /**
     * The constructor takes owner before callback, while each handler receives callback first.
     */
    public DispatchRunnable4(int kind, Fi owner, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Fi owner = this.owner;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                Bi.a(callback, owner);
                return;
            case 1:
                Fi.b(callback, owner);
                return;
            default:
                Fi.a(callback, owner);
                return;
        }
    }
}
