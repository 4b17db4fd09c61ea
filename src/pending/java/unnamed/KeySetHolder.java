/*
 * Holds one shared HashSet of KeyCatalog.DEFAULT's keys, built once at class load.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class KeySetHolder {
    public static final HashSet allowedKeys = new HashSet(Arrays.asList(KeyCatalog.DEFAULT.getKeys()));
}
