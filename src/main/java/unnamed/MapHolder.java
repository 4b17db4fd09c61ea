/*
 * Holds the same HashMap instance that the MapSource exposes, not a copy.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map;

    public MapHolder(MapSource mapSource) {
        this.map = mapSource.map;
    }
}
