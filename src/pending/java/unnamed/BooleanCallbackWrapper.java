/*
 * Adapts the single boolean callback U to one of three targets chosen by the constructor. Kind 0
 * calls d on true and c on false. Kinds 1 and 2 pass the boolean to a or c only when the value
 * zzba.e.c returns for zzbjg.D is true. Each constructor rejects a null target with
 * NullPointerException.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbga;
import com.google.android.gms.internal.ads.zzbhn;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzftu;
import com.google.android.gms.internal.ads.zzfuj;

import java.util.Objects;

public final class BooleanCallbackWrapper implements zzbga {

    /**
     * Set only by the constructors, to 0, 1 or 2; 2 runs the default branch.
     */
    public final int kind;
    public final Object target;

    public BooleanCallbackWrapper(zzbhn callback) {
        this.kind = 0;
        Objects.requireNonNull(callback);
        this.target = callback;
    }

    @Override
    public final void U(boolean z) {
        switch (this.kind) {
            case 0:
                zzbhn callback = (zzbhn) this.target;
                if (z) {
                    callback.d();
                    return;
                } else {
                    callback.c();
                    return;
                }
            case 1:
                if ((Boolean) zzba.e.c.a(zzbjg.D)) {
                    ((zzftu) this.target).a(z);
                    return;
                }
                return;
            default:
                if (!(Boolean) zzba.e.c.a(zzbjg.D)) {
                    return;
                }
                ((zzfuj) this.target).c(z);
                return;
        }
    }

    public BooleanCallbackWrapper(zzftu callback) {
        this.kind = 1;
        Objects.requireNonNull(callback);
        this.target = callback;
    }

    public BooleanCallbackWrapper(zzfuj callback) {
        this.kind = 2;
        Objects.requireNonNull(callback);
        this.target = callback;
    }
}
