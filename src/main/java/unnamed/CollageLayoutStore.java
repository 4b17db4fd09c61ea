package unnamed;

import java.util.List;

/**
 * The collage layout groups last loaded from the bundled layout list.
 */
public final class CollageLayoutStore {
    private static final CollageLayoutStore INSTANCE = new CollageLayoutStore();

    public static volatile List layoutGroups;

    public static CollageLayoutStore getInstance() {
        return INSTANCE;
    }
}
