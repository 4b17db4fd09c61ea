/*
 * Answers type-alias lookups from a value whose shape depends on kind. Kind 0 treats value as an
 * ArrayList of keys and returns the expanded underlying type of a listed key, otherwise null. Any
 * other kind treats value as a Map from key to projection. Kind 1 also reports itself as never
 * disabled, and as empty exactly when its map is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class DelegatingLookup extends TypeSubstitution {
    public final int kind;
    public final Object value;

    public DelegatingLookup(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public boolean isDisabled() {
        switch (this.kind) {
        case 1:
            return false;
        default:
            return super.isDisabled();
        }
    }

    @Override
    public boolean isEmpty2() {
        switch (this.kind) {
        case 1:
            return ((Map) this.value).isEmpty();
        default:
            return super.isEmpty2();
        }
    }

    @Override
    public final TypeProjection find(TypeAliasDescriptor key) {
        switch (this.kind) {
        case 0:
            if (((ArrayList) this.value).contains(key)) {
                TypeDescriptor3 type = key.getUnderlyingType();
                return TypeProjections.asProjection((ExpandedType) type);
            }
            return null;
        default:
            return (TypeProjection) ((Map) this.value).get(key);
        }
    }
}
