/*
 * Copies all entries of another CreationExtras into this one's own map, in the source map's
 * insertion order. The int constructor starts from the entries of EmptyCreationExtras.INSTANCE
 * instead.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedStringMap extends CreationExtras
{
    public LinkedStringMap(final CreationExtras creationExtras) {
        super();
        creationExtras.getClass();
        final LinkedHashMap map = creationExtras.map;
        map.getClass();
        this.map.putAll(map);
    }
    
    public LinkedStringMap(int n) {
        this(EmptyCreationExtras.INSTANCE);
    }
}
