/*
 * Converts one request object into another in a single call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;

public interface ServiceConverter {
    public zzg convertRequest(zzao request);
}
