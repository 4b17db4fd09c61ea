/*
 * Relays the zzad callback D1 to an A0 call chosen by type: types 0 and 1 call it on the target as
 * a zzdew, and any other type calls it on the c field of the target as a zzdxf.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzad;
import com.google.android.gms.internal.ads.zzdew;
import com.google.android.gms.internal.ads.zzdxf;

public final class AdCallbackRelay implements zzad {

    public final int type;
    public final Object target;

    public AdCallbackRelay(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void D1() {
        switch (this.type) {
            case 0:
                ((zzdew) this.target).A0();
                break;
            case 1:
                ((zzdew) this.target).A0();
                break;
            default:
                ((zzdxf) this.target).c.A0();
                break;
        }
    }

}
