package unnamed;

import java.util.LinkedHashMap;

/**
 * The blend settings registry: its cache is made when the class is first used (MediaMetadataUtils
 * touches it before resetting a blend).
 */
public final class BlendRegistry {
    public static final LinkedHashMap CACHE = new LinkedHashMap();

    private BlendRegistry() {
    }
}
