package unnamed;

import android.media.RouteDiscoveryPreference;

public final class MediaRouteDefaults {

    // Builds an empty route discovery preference when the class is loaded.
    static {
        // Reading this static field makes Lazies initialize before the preference is built.
        LazyValue value = Lazies.VALUE;
        new RouteDiscoveryPreference.Builder(ArrayBackedImmutableList.EMPTY, false).build();
    }
}
