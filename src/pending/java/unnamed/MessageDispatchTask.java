/*
 * Callback that hands the schema's a value, the fields object and the extensions object to the
 * zzxz it receives. It calls g when mode is 0 and h otherwise, in both cases with a leading 0.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdu;
import com.google.android.gms.internal.ads.zzxf;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzxy;
import com.google.android.gms.internal.ads.zzxz;

public final class MessageDispatchTask implements zzdu {
    public final zzxy schema;
    public final zzxf fields;
    public final zzxk extensions;
    public final int mode;

    public MessageDispatchTask(zzxy zzxy, zzxf zzxf, zzxk zzxk, int mode) {
        this.mode = mode;
        this.schema = zzxy;
        this.fields = zzxf;
        this.extensions = zzxk;
    }

    @Override
    public final void b(Object obj) {
        zzxk zzxk = this.extensions;
        zzxf zzxf = this.fields;
        zzxo zzxo = this.schema.a;
        // obj must be a zzxz; anything else throws ClassCastException before either call is made.
        zzxz listener = (zzxz) obj;
        switch (mode) {
            case 0:
                listener.g(0, zzxo, zzxf, zzxk);
                break;
            default:
                listener.h(0, zzxo, zzxf, zzxk);
                break;
        }
    }
}
