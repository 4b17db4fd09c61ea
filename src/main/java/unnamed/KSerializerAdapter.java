// Stand-in for kotlinx.serialization internals that AppUtils3 serializerOrNull names (its enum and polymorphic fallbacks); nothing in the app creates that case.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A served kotlinx serializer seen as the project's Serializer; each call is handed on to it. */
public final class KSerializerAdapter implements Serializer {
    public final KSerializer delegate;

    public KSerializerAdapter(KSerializer delegate) {
        this.delegate = delegate;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return this.delegate.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        this.delegate.serialize(encoder, value);
    }
}
