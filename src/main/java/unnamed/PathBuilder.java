// Stand-in for the hidden-string builder that StorageConfigManager.loadNetworkConfig names; no decoder ships.
package unnamed;

public final class PathBuilder {

    private PathBuilder() {
    }

    /**
     * The asset name stays hidden (no decoder ships): always "", so opening the asset fails and
     * loadNetworkConfig takes its own fallback path.
     */
    public static String build(int length, int[] table) {
        return "";
    }
}
