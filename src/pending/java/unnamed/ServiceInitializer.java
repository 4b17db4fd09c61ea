/*
 * Static initialization sets FLAGS to 0, reads zzgxm.b and a0.e, and builds a
 * RouteDiscoveryPreference with active scanning off, discarding the result.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

import com.google.android.gms.internal.ads.zzgxm;

public abstract class ServiceInitializer {

    public static final int FLAGS;

    static {
        FLAGS = 0;
        SchemaEntry word = zzgxm.b;
        com.google.android.gms.internal.ads.a0 adapter = com.google.android.gms.internal.ads.a0.e;
        RouteDiscoveryPreference.Builder routePreferenceBuilder = new 
            RouteDiscoveryPreference.Builder(adapter, false);
        routePreferenceBuilder.build();
    }

}
