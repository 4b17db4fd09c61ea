/*
 * Collects TextEffects into the caller's list, registering each with ScopeElements before adding
 * it. Any reported conflict becomes an IllegalStateException naming the scope and both effects.
 * The base class is constructed with 12.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeConflictCollector extends MultiLineLayout {
    public final ArrayList items;
    public final ScopeInfo scope;

    public ScopeConflictCollector(ArrayList list, ScopeInfo collisionScope) {
        super(12);
        this.items = list;
        this.scope = collisionScope;
    }

    @Override
    public final void addElement(TextEffect animation) {
        // Throws NullPointerException for a null effect before it is registered or added.
        animation.getClass();
        ScopeElements.register(animation, null);
        this.items.add(animation);
    }

    @Override
    public final void reportConflict(TextEffect first, TextEffect second) {
        // A null second effect throws NullPointerException instead of building the conflict
        // message.
        second.getClass();
        throw new IllegalStateException(("Conflict in scope of " + this.scope.name + ": " + first + " vs " + second).toString());
    }
}
