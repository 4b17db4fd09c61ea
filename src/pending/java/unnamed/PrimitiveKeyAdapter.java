/*
 * A zzhna subclass bound to a class. It answers a(key) by delegating to its factory's d, and any
 * GeneralSecurityException from that call propagates unchanged.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhes;
import com.google.android.gms.internal.ads.zzhmz;
import com.google.android.gms.internal.ads.zzhna;
import com.google.android.gms.internal.ads.zzhow;

import java.security.GeneralSecurityException;

public final class PrimitiveKeyAdapter extends zzhna {
    public final zzhmz factory;

    public PrimitiveKeyAdapter(Class cls, zzhmz factory) {
        super(cls);
        this.factory = factory;
    }

    @Override
    public final zzhow a(zzhes key) throws GeneralSecurityException {
        return this.factory.d(key);
    }
}
