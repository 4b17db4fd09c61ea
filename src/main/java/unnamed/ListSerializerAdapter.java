// Stand-in for kotlinx.serialization ArrayListSerializer internals that AiExpandViewModel names; hands on to kotlinx.serialization's list serializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A list of elements, each with the element serializer (kind 0: an ArrayList).
 */
public final class ListSerializerAdapter implements KSerializer<Object> {
    public final KSerializer list;
    public final int kind;

    public ListSerializerAdapter(KSerializer element, int kind) {
        this.list = BuiltinSerializersKt.ListSerializer(element);
        this.kind = kind;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        list.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }
}
