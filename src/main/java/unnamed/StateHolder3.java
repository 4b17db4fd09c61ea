/*
 * Wraps a KeyValueStore and builds a ToolLogger for it from an empty tag set and this holder.
 */
package unnamed;
import kotlin.collections.EmptySet;

public final class StateHolder3 {
    public final KeyValueStore source;
    public final ToolLogger derived;

    public StateHolder3(KeyValueStore source) {
        this.source = source;
        this.derived = MiscUtils.createWithTags(EmptySet.INSTANCE, this);
    }
}
