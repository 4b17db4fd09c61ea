/*
 * Deferred call that, when run, passes the stored time and flag to owner.a.N. Each branch of the
 * kind switch makes that same call, so kind does not change what happens.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclx;

public final class DeferredNotifier implements Runnable {
    public final int kind;
    public final zzclx owner;
    public final boolean flag;
    public final long time;

    /**
     * The kind argument comes last here, although it is the first field.
     */
    public DeferredNotifier(zzclx owner, boolean flag, long time, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.time = time;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long time = this.time;
        boolean flag = this.flag;
        zzclx owner = this.owner;

        switch (kind) {
            case 0: {
                owner.a.N(time, flag);
                return;
            }
            case 1: {
                owner.a.N(time, flag);
                return;
            }
            default: {
                owner.a.N(time, flag);
                return;
            }
        }
    }
}
