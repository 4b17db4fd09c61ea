// Stand-in for AppCompat internals that VariantHolder case 16 (the twilight manager) names; nothing in the app creates that case.
package unnamed;

/** The last known twilight state of the device's location. */
public final class LocationCache {
    public boolean isNight;
    public long nextUpdate;
}
