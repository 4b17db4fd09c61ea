package unnamed;

/**
 * The nine cache slots of ResourceCaches.annotationCache, each an AppConfigProvider that the
 * ResourceCaches constructor sets.
 */
public final class SettingsData {
    public AppConfigProvider first;
    public AppConfigProvider second;
    public AppConfigProvider third;
    public AppConfigProvider fourth;
    public AppConfigProvider fifth;
    public AppConfigProvider sixth;
    public AppConfigProvider seventh;
    public AppConfigProvider eighth;
    public AppConfigProvider ninth;

    /** As the Crashlytics settings DispatchHolder's settings loader parses: when they expire (ms). */
    public long expiresAt;
}
