/*
 * Pairs a type code, handed to IntFlags along with 0, with a ce7 payload.
 */
package unnamed;

public final class TypedResultHolder extends IntFlags {
    public final ce7 payload;

    public TypedResultHolder(int typeCode, ce7 byteArray) {
        super(typeCode, 0);
        this.payload = byteArray;
    }

}
