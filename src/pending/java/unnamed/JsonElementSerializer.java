/*
 * Serializer for a JSON element of any kind, shared as one instance. Decoding reads the element
 * through the JSON decoder. Encoding dispatches to the primitive, object or array serializer
 * according to the element's runtime type.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonElementSerializer implements DeserializationStrategy {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * The descriptor is sealed and named for JsonElement, with an empty array of element
     * descriptors.
     */
    public static final SerialDescriptor descriptor = CoroutineCleanup.createDescriptor("kotlinx.serialization.json.JsonElement", ElementKind.SEALED, new ItemStore[0], new LambdaDispatcher(24));

    @Override
    public final Object deserialize(Decoder decoder) {
        return JsonInternals.asJsonDecoder(decoder).readJsonElement();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        JsonElement jsonElement = (JsonElement) obj;
        // getClass throws a NullPointerException for a null element before any encoding.
        jsonElement.getClass();
        JsonInternals.asJsonEncoder(encoder);
        if (jsonElement instanceof StringValueBase) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, jsonElement);
        } else if (jsonElement instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, jsonElement);
        } else if (jsonElement instanceof JsonArray) {
            encoder.encodeSerializableValue(ListWrapperSerializer.INSTANCE, jsonElement);
        } else {
            ErrorUtils.throwUnknownElement();
        }
    }
}
