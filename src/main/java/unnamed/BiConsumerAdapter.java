package unnamed;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

/**
 * Hands each (key, value) of a Map.forEach to a Kotlin two-argument function
 * (kind 1: TimeCollageFeatures.filterPhotoFeatures' tool-category pass).
 */
public final class BiConsumerAdapter implements BiConsumer {
    public final int kind;
    public final Function2 action;

    public BiConsumerAdapter(int kind, Function2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object key, Object value) {
        this.action.invoke(key, value);
    }
}
