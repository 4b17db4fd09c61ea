// Stand-in for JSON encoder internals that TaskDispatcher2's toJson case names; nothing in the app creates that case.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The settings of a JSON encoder: type adapters by class, field naming, pretty printing, nulls written or not. */
public final class JsonConfig {
    public final Map typeAdapters = new HashMap();
    public Object fieldNaming;
    public boolean prettyPrinting;
    public boolean serializeNulls;
}
