/*
 * Describes one registered binding: its kind and owner, plus the class key and scope that identify
 * it. Two bindings are equal when key and scope match, whatever their kind, owner or bindings
 * list; toString renders a compact one-line summary.
 */
package unnamed;

import java.util.List;

public final class Binding {

    public final RootKey scope;

    public final RuntimeClass key;

    public final SuspendFunction2 owner;

    public final BindingKind kind;

    public List bindings;

    public Binding(final RootKey scope, final RuntimeClass key, final SuspendFunction2 owner, final BindingKind kind) {
        super();
        this.scope = scope;
        this.key = key;
        this.owner = owner;
        this.kind = kind;
        this.bindings = EmptyItemList.INSTANCE;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Binding)) return false;
        final Binding rhs = (Binding) other;
        if (!ObjectsUtil.areEqual(this.key, rhs.key))
            return false;
        else if (!ObjectsUtil.areEqual(this.scope, rhs.scope))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the key plus a fixed constant; equal objects share a key, so this stays
        // consistent with equals.
        final int result = this.key.hashCode();
        return 31 * result + -1466499394;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append('[');
        // Renders for example [K: 'Name']; ,scope:S is appended only for a non-root scope, and
        // ,binds: followed by the comma-joined bindings only when that list is non-empty.
        sb.append(this.kind).append(": '").append(ClassNames.nameOf(this.key)).append('\'');
        if (!ObjectsUtil.areEqual(this.scope, TaggedHolder.rootKey)) {
            sb.append(",scope:").append(this.scope);
        }
        if (!this.bindings.isEmpty()) {
            sb.append(",binds:");
            ListUtils.joinTo(this.bindings, sb, ",", null, null, new MappingFunction(3), 60);
        }
        sb.append(']');
        return sb.toString();
    }
}
