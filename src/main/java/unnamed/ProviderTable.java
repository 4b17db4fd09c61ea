package unnamed;

/**
 * The fourteen cache slots of ResourceCaches.typeCache, each an AppConfigProvider that the
 * ResourceCaches constructor sets.
 */
public final class ProviderTable {
    public AppConfigProvider first;
    public AppConfigProvider second;
    public AppConfigProvider third;
    public AppConfigProvider fourth;
    public AppConfigProvider fifth;
    public AppConfigProvider sixth;
    public AppConfigProvider seventh;
    public AppConfigProvider eighth;
    public AppConfigProvider ninth;
    public AppConfigProvider tenth;
    public AppConfigProvider eleventh;
    public AppConfigProvider twelfth;
    public AppConfigProvider thirteenth;
    public AppConfigProvider fourteenth;
}
