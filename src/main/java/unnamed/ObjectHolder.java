/*
 * Holds one final object reference: either the object passed in or a new Object created when none
 * is given.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectHolder {
    public final Object value;

    public ObjectHolder() {
        this.value = new Object();
    }

    public ObjectHolder(Object obj) {
        this.value = obj;
    }

    public static AbstractMarker build(Alignment canvasConfig) {
        new TypedHolder2(21);
        new HashMap();
        throw null;
    }
}
