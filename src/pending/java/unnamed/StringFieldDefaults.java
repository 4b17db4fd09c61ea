/*
 * Holds one shared static constant built from two STRING type markers and a default value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;

public abstract class StringFieldDefaults {

    public static final zzaev EMPTY_STRING = new zzaev(
            zzagm.STRING,
            zzagm.STRING,
            ""
    );
}
