package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder2 extends CloseableStore {
    /**
     * A LinkedHashMap keeps entries in insertion order when iterated.
     */
    public final LinkedHashMap map = new LinkedHashMap();
}
