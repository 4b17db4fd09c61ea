/*
 * Adapts a zzlk delegate to the ka8 type. Each overridden method passes its arguments unchanged to
 * the matching method of measurementDelegate and returns that result as is. The wrapper holds no
 * other state and adds no checks, so its results, threading and failures are exactly those of the
 * delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceWrapper extends ka8 {
    /**
     * Fixed at construction, and every call goes through this one field; using a different
     * delegate means building a new wrapper.
     */
    public final zzlk measurementDelegate;

    public MeasurementServiceWrapper(zzlk measurementDelegate) {
        this.measurementDelegate = measurementDelegate;
    }

    @Override
    public final String A1() {
        return measurementDelegate.A1();
    }

    @Override
    public final long D1() {
        return measurementDelegate.D1();
    }

    @Override
    public final String E1() {
        return measurementDelegate.E1();
    }

    @Override
    public final String F1() {
        return measurementDelegate.F1();
    }

    @Override
    public final String G1() {
        return measurementDelegate.G1();
    }

    @Override
    public final void P(String eventName) {
        measurementDelegate.P(eventName);
    }

    /**
     * f and i take the same argument shapes but reach different delegate methods, so keep each
     * pairing when editing.
     */
    @Override
    public final void f(String eventName, String params, Bundle bundle) {
        measurementDelegate.f(eventName, params, bundle);
    }

    @Override
    public final void g(Bundle bundle) {
        measurementDelegate.g(bundle);
    }

    @Override
    public final void h(String paramName) {
        measurementDelegate.h(paramName);
    }

    @Override
    public final void i(String eventName, String params, Bundle bundle) {
        measurementDelegate.i(eventName, params, bundle);
    }

    /**
     * The raw List here, like the Map from k, comes straight from the delegate; the wrapper makes
     * no copy of its own.
     */
    @Override
    public final List j(String eventName, String params) {
        return measurementDelegate.j(eventName, params);
    }

    @Override
    public final Map k(String paramName, String order, boolean filters) {
        return measurementDelegate.k(paramName, order, filters);
    }

    @Override
    public final int n(String paramName) {
        return measurementDelegate.n(paramName);
    }
}
