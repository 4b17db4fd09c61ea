/*
 * Pairs an owner ContextHolder with a ToolLogger created from an empty tag set and this holder.
 */
package unnamed;

import kotlin.collections.EmptySet;

public final class ScopeHolder2 {
    public final ContextHolder owner;
    public final ToolLogger scope;

    public ScopeHolder2(ContextHolder owner, SharedService predicate) {
        this.owner = owner;
        this.scope = MiscUtils.createWithTags(EmptySet.INSTANCE, this);
    }
}
