/*
 * Holds an initially empty list of items and reports as its type one TypeKey2, built once from
 * this class.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedArrayHolder implements TypedElement {
    public static final TypeKey2 type = new TypeKey2(ErrorMessages.instance.classOf(TypedArrayHolder.class));
    public final ArrayList items;

    public TypedArrayHolder() {
        this.items = new ArrayList(0);
    }

    @Override
    public final TypeKey2 getType() {
        return type;
    }
}
