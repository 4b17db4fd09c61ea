/*
 * Runnable whose run calls one static Pm method on target, chosen by kind: 0 calls Pm.a, 1 calls
 * Pm.b, and any other value calls Pm.c.
 */
package unnamed;

import com.inmobi.media.Pm;

public final class InMobiPmTask implements Runnable {
    public final Pm target;
    public final int kind;

    public InMobiPmTask(Pm target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Pm target = this.target;

        switch (kind) {
            case 0:
                Pm.a(target);
                return;

            case 1:
                Pm.b(target);
                return;

            default: {
                Pm.c(target);
                return;
            }
        }
    }

}
