/*
 * Extends zzyq and implements a() as a method that does nothing.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyq;

public final class MeasurementStub extends zzyq {
    @Override
    public final void a() {}
}
