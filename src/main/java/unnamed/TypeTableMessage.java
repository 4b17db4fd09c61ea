// Stand-in for kotlin-reflect (ProtoBuf.TypeTable) internals that CallbackAdapter case 25 names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A table of type messages; from firstNullable on they are nullable (when bit 1 is set). */
public final class TypeTableMessage {
    public final int bitField;
    public final int firstNullable;
    public final List typeList;

    public TypeTableMessage(int bitField, int firstNullable, List typeList) {
        this.bitField = bitField;
        this.firstNullable = firstNullable;
        this.typeList = typeList;
    }
}
