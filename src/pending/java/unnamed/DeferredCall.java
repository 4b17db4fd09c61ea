/*
 * Runnable that later passes the stored value and flag to an N method. Kind 0 calls N on the
 * target's c field; any other kind calls N on the target itself.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzcix;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final long value;

    /**
     * The constructor takes flag before value, but N receives value first.
     */
    public DeferredCall(Object target, boolean flag, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                zzcix wrapper = (zzcix) this.target;
                boolean flag = this.flag;
                wrapper.c.N(this.value, flag);
                return;
            default:
                zzcif client = (zzcif) this.target;
                boolean otherFlag = this.flag;
                client.N(this.value, otherFlag);
                return;
        }
    }
}
