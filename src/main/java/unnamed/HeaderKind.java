// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-header case names; nothing in the app creates that case.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The kind of a Kotlin class file, from the "k" value of its @Metadata (kotlin-reflect's KotlinClassHeader.Kind). */
public enum HeaderKind {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    public static final Map<Integer, HeaderKind> byId = new HashMap<>();

    static {
        for (HeaderKind kind : values()) {
            byId.put(kind.id, kind);
        }
    }

    public final int id;

    HeaderKind(int id) {
        this.id = id;
    }
}
