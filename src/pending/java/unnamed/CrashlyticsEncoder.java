/*
 * Serializes an EventStoreResult into four fields, window, logSourceMetrics, globalMetrics and
 * appNamespace, through a field writer. The static block builds one FieldDescriptor per field.
 * Each descriptor's properties map the Protobuf class to a ProtobufImpl numbered 1 to 4, and write
 * emits the fields in that same numbered order.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CrashlyticsEncoder implements EffectHost {

   public static final CrashlyticsEncoder INSTANCE = new CrashlyticsEncoder();
   public static final FieldDescriptor windowKey;
   public static final FieldDescriptor logSourceMetricsKey;
   public static final FieldDescriptor globalMetricsKey;
   public static final FieldDescriptor appNamespaceKey;

   static {
      ProtobufImpl protobuf = new ProtobufImpl(1);
      // Each descriptor gets a fresh map that is copied into an unmodifiable one, so reusing the
      // variables for the next field cannot change earlier descriptors.
      HashMap properties = new HashMap();
      properties.put(Protobuf.class, protobuf);
      windowKey = new FieldDescriptor("window", Collections.unmodifiableMap(new HashMap(properties)));
      protobuf = new ProtobufImpl(2);
      properties = new HashMap();
      properties.put(Protobuf.class, protobuf);
      logSourceMetricsKey = new FieldDescriptor("logSourceMetrics", Collections.unmodifiableMap(new HashMap(properties)));
      protobuf = new ProtobufImpl(3);
      properties = new HashMap();
      properties.put(Protobuf.class, protobuf);
      globalMetricsKey = new FieldDescriptor("globalMetrics", Collections.unmodifiableMap(new HashMap(properties)));
      protobuf = new ProtobufImpl(4);
      properties = new HashMap();
      properties.put(Protobuf.class, protobuf);
      appNamespaceKey = new FieldDescriptor("appNamespace", Collections.unmodifiableMap(new HashMap(properties)));
   }

   @Override
   public final void write(Object obj, Object encoderContext) throws IOException {
      // Any object that is not an EventStoreResult, or a context that is not a FieldWriter, fails
      // here with ClassCastException before anything is written.
      EventStoreResult result = (EventStoreResult)obj;
      FieldWriter objectEncoderContext = (FieldWriter)encoderContext;
      objectEncoderContext.writeObject(windowKey, result.window);
      objectEncoderContext.writeObject(logSourceMetricsKey, result.logSourceMetrics);
      objectEncoderContext.writeObject(globalMetricsKey, result.globalMetrics);
      objectEncoderContext.writeObject(appNamespaceKey, result.appNamespace);
   }
}
