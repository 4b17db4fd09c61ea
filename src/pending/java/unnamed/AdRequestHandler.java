/*
 * Answers format queries from the ads library. A format whose s field is null gets support level 0
 * and no result from a. Any other format gets 1 and a newly built result object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.ads.zzuk;
import com.google.android.gms.internal.ads.zzus;
import com.google.android.gms.internal.ads.zzut;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzv;

public final class AdRequestHandler implements zzeb, zzus {
    @Override
    public zzut a(zzv format) {
        // This uses the same null test as f, so a returns null exactly when f returns 0.
        if (format.s == null) {
            return null;
        }
        return new zzut(new zzuk(new zzuu()));
    }

    @Override
    public void b(Object value) {
        // only checks the argument's type
        zznt event = (zznt) value;
    }

    @Override
    public int f(zzv format) {
        // Returns 1 if the format's s field is set, otherwise 0.
        return format.s != null ? 1 : 0;
    }
}
