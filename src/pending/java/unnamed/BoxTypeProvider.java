/*
 * Wraps an ads object and reports a fixed integer type code through TypeCodeSource.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzv;

public final class BoxTypeProvider implements TypeCodeSource {
    public final zzv delegate;

    public BoxTypeProvider(zzv type) {
        this.delegate = type;
    }

    @Override
    public final int getTypeCode() {
        return 1718776947;
    }
}
