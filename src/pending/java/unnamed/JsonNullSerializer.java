/*
 * Handles the JSON null value with one shared instance and a descriptor named
 * kotlinx.serialization.json.JsonNull. Decoding passes the decoder through asJsonDecoder and
 * returns the JsonNullObject singleton; when nextBoolean reports true, it throws "Expected 'null'
 * literal" instead. Encoding calls getClass on the value, so a Java null throws, then writes null.
 */
package unnamed;

import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonNullSerializer implements Serializer {
    public static final JsonNullSerializer instance;
    public static final SerialDescriptorImpl descriptor;

    static {
        JsonNullSerializer jsonNullSerializer = new JsonNullSerializer();
        instance = jsonNullSerializer;
        descriptor = CoroutineCleanup.buildSerialDescriptor("kotlinx.serialization.json.JsonNull", FixedSizeSingleton.instance, new SerialDescriptor[0]);
    }

    @Override
    public final Object deserialize(ValueDecoder valueDecoder) {
        AppFileUtils.asJsonDecoder(valueDecoder);
        if (valueDecoder.nextBoolean()) {
            throw new JsonDecodingException("Expected 'null' literal");
        }
        return JsonNullObject.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        ((JsonNullObject) obj).getClass();
        AppFileUtils.asJsonEncoder(encoder);
        encoder.encodeNull();
    }
}
