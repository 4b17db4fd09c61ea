/*
 * Acts as a predicate over format objects, cast to zzv in b, and decides using the capability and
 * parameter objects given at construction. It returns true in every early case. It returns false
 * only when capabilities.A is set, parameters.i is not true, zzv.H is neither -1 nor at most 2,
 * and the final SDK 32+ check on parameters.g fails.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzacr;
import com.google.android.gms.internal.ads.zzgul;
import com.google.android.gms.internal.ads.zzv;

public final class AudioFormatSupportChecker implements zzgul {
    public final zzaaq capabilities;
    public final zzabc parameters;

    public AudioFormatSupportChecker(zzabc zzabc, zzaaq zzaaq) {
        this.parameters = zzabc;
        this.capabilities = zzaaq;
    }

    @Override
    public final boolean b(Object obj) {
        boolean z;
        zzv zzv = (zzv) obj;
        if (this.capabilities.A) {
            zzabc zzabc = this.parameters;
            Boolean bool = zzabc.i;
            if (bool == null || !bool.booleanValue()) {
                // An H of -1, or of 2 or less, passes at once; only larger values reach the checks
                // below.
                if (zzv.H != -1 && zzv.H > 2) {
                    String str = zzv.o;
                    if (str != null) {
                        switch (str) {
                            case "audio/ac3":
                            case "audio/ac4":
                            case "audio/eac3":
                            case "audio/eac3-joc":
                                // For these four MIME types, an SDK below 32 passes, and so does a
                                // null g or a false g.b. Otherwise these types fall through to the
                                // same final check as any other type.
                                if (Build.VERSION.SDK_INT < 32) {
                                    return true;
                                }
                                zzacr zzacr = zzabc.g;
                                if (zzacr == null || !zzacr.b) {
                                    return true;
                                }
                                break;
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 32) {
                        zzacr zzacr2 = zzabc.g;
                        // A true result needs g to be non-null with g.b set, and g.a(), g.b() and
                        // g.c(h, zzv) must all hold.
                        if (!(zzacr2 == null || !zzacr2.b || !zzacr2.a() || !zzabc.g.b() || !zzabc.g.c(zzabc.h, zzv))) {
                            z = true;
                            return z;
                        }
                    }
                    z = false;
                    return z;
                }
            }
            return true;
        }
        return true;
    }
}
