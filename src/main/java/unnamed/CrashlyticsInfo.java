package unnamed;

/**
 * The development platform the crash reports name (TaggedHolder.detectFramework): "Unity" with its
 * version, "Flutter", or null for a plain Android build.
 */
public final class CrashlyticsInfo {
    public String type;
    public String version;
}
