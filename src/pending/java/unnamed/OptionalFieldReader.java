/*
 * Builds a FieldDecoder for the descriptor whose callback is given this object and the name
 * readIfAbsent(SerialDescriptor, int), which returns boolean.
 */
package unnamed;

public final class OptionalFieldReader {
    public final FieldDecoder decoder;
    public boolean shouldReadAbsent;

    public OptionalFieldReader(w76 serialDescriptor) {
        this.decoder = new FieldDecoder(serialDescriptor, new PairComparisonAdapter(2, this, OptionalFieldReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 0));
    }
}
