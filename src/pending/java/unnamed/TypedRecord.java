/*
 * Record with a name and an initially empty item list; every instance reports the same static type
 * key built from its class.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedRecord implements TypedElement {

    public static final TypeKey2 TYPE = new TypeKey2(ErrorMessages.factory.classOf(TypedRecord.class));
    public final ArrayList items = new ArrayList(0);
    public String name;

    @Override
    public final TypeKey2 getType() {
        return TYPE;
    }
}
