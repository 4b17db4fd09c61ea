package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

/**
 * Adds no behavior of its own; everything comes from ServiceComponent.
 */
public final class AppMeasurementHelper extends ServiceComponent {
    // Nothing to set up for this component.
    @Override
    public final void onInitialize() {
    }

    public AppMeasurementHelper(zzpg service) {
        super(service);
    }
}
