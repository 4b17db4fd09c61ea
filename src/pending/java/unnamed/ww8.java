/*
 * Binds a key type to a factory: the key type goes to the zzhoa superclass, and a(key) hands each
 * key to the factory's g.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfj;
import com.google.android.gms.internal.ads.zzhnz;
import com.google.android.gms.internal.ads.zzhoa;
import com.google.android.gms.internal.ads.zzhot;
import com.google.android.gms.internal.ads.zzich;

import java.security.GeneralSecurityException;

public final class ww8 extends zzhoa {
    public final zzhnz b;

    public ww8(zzich keyType, zzhnz factory) {
        super(keyType);
        b = factory;
    }

    @Override
    public final zzhfj a(zzhot key) throws GeneralSecurityException {
        // Any GeneralSecurityException from the factory passes straight to the caller.
        return b.g(key);
    }
}
