/*
 * A zzxo built with the given level that also implements zzxp: e() returns the zzxs given at
 * construction and f() returns this same instance.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzxo;
import com.google.android.gms.internal.measurement.zzxp;
import com.google.android.gms.internal.measurement.zzxs;

import java.util.Objects;
import java.util.logging.Level;

public final class ForwardingLogHandler extends zzxo implements zzxp {
    public final zzxs delegate;

    public ForwardingLogHandler(zzxs delegate, Level level) {
        super(level);
        // A null delegate fails here with NullPointerException before anything is stored.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override // com.google.android.gms.internal.measurement.zzxp
    public final zzxs e() {
        return this.delegate;
    }

    @Override // com.google.android.gms.internal.measurement.zzxp
    public final ForwardingLogHandler f() {
        return this;
    }
}
