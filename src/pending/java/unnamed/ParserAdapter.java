/*
 * Adapter over two Google Play services ads interfaces, with its behaviour chosen by the int
 * passed to the constructor; shared instances built with 1 and 2 are held in the static fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.ads.zzqx;
import com.google.android.gms.internal.ads.zzwb;
import com.google.android.gms.internal.ads.zzwd;
import com.google.android.gms.internal.ads.zzwl;

import java.util.List;

public final class ParserAdapter implements zzeb, zzwb {
    public static final ParserAdapter MODE_ONE;
    public static final ParserAdapter MODE_TWO;
    public final int i;

    public ParserAdapter(int i) {
        this.i = i;
    }

    @Override
    public List a(String str, boolean z, boolean z2) throws zzwd {
        // Forwards to zzwl.a with the same arguments, whatever the mode.
        return zzwl.a(str, z, z2);
    }

    @Override
    public void b(Object o) {
        // Mode 0 only casts to zznt, which throws for any other type. Every other mode, including
        // both static instances, calls K on the object as a zzqx.
        switch (this.i) {
            case 0:
                zznt col = (zznt) o;
                return;
            default:
                ((zzqx) o).K();
                return;
        }
    }

    static {
        MODE_ONE = new ParserAdapter(1);
        MODE_TWO = new ParserAdapter(2);
    }
}
