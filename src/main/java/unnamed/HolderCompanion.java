/*
 * Returns the kotlinx serializer held lazily in LazyHolder2.lazyValue, cast to KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class HolderCompanion {
    public final KSerializer serializer() {
        return (KSerializer) LazyHolder2.lazyValue.getValue();
    }
}
