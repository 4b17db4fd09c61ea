package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * The defaults of AiExpandViewModel's saved stores: kind 4, the record chain, is empty (null)
 * until a picture is loaded; kind 5, the list of results that may be restarted, is empty.
 */
public final class ExpandStoreDefaults implements Function0<Object> {
    public final int kind;

    public ExpandStoreDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            return null;
        }
        return EmptyList.INSTANCE;
    }
}
