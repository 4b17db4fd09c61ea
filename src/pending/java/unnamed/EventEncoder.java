/*
 * Encodes a LogEventDropped record through the shared INSTANCE. It writes eventsDroppedCount as a
 * 64-bit integer under the descriptor tagged 1, then reason as a nested object under the
 * descriptor tagged 3. The static block builds both descriptors once, each with an unmodifiable
 * property map that holds its ProtobufTag.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class EventEncoder implements Encoder {
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldDescriptor eventsDroppedDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    // Each descriptor carries its protobuf field number as a property.
    static {
        ProtobufImpl eventsDroppedTag = new ProtobufImpl(1);
        HashMap<Class<?>, Object> eventsDroppedProperties = new HashMap<>();
        eventsDroppedProperties.put(ProtobufTag.class, eventsDroppedTag);
        eventsDroppedDescriptor = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(eventsDroppedProperties)));
        ProtobufImpl reasonTag = new ProtobufImpl(3);
        HashMap<Class<?>, Object> reasonProperties = new HashMap<>();
        reasonProperties.put(ProtobufTag.class, reasonTag);
        reasonDescriptor = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap<>(reasonProperties)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        LogEventDropped logEventDropped = (LogEventDropped) obj;
        FieldWriter objectEncoderContext = (FieldWriter) context;
        // Fields are written in tag order, 1 then 3, and only these two are written.
        objectEncoderContext.writeInt64(eventsDroppedDescriptor, logEventDropped.eventsDroppedCount);
        objectEncoderContext.writeObject(reasonDescriptor, logEventDropped.reason);
    }
}
