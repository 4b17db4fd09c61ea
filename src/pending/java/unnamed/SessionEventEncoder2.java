package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;

public final class SessionEventEncoder2 implements EffectHost {
   public static final SessionEventEncoder2 INSTANCE = new SessionEventEncoder2();
   public static final FieldDescriptor APP_KEY = FieldDescriptor.of("app");
   public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.of("device");
   public static final FieldDescriptor LOG_KEY = FieldDescriptor.of("log");
   public static final FieldDescriptor ROLLOUTS_KEY = FieldDescriptor.of("rollouts");
   public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.of("timestamp");
   public static final FieldDescriptor TYPE_KEY = FieldDescriptor.of("type");

   /**
    * Writes timestamp as a 64-bit value, then type, app, device, log and rollouts.
    */
   @Override
   public final void write(Object value, Object context) throws IOException {
      // value must be a SessionEvent. Any other ReportEvent throws ClassCastException.
      ReportEvent event = (ReportEvent)value;
      FieldWriter writer = (FieldWriter)context;
      long timestamp = ((SessionEvent)event).timestamp;
      writer.writeInt64(TIMESTAMP_KEY, timestamp);
      SessionEvent sessionEvent = (SessionEvent)event;
      String type = sessionEvent.type;
      writer.writeObject(TYPE_KEY, type);
      writer.writeObject(APP_KEY, sessionEvent.app);
      writer.writeObject(DEVICE_KEY, sessionEvent.device);
      writer.writeObject(LOG_KEY, sessionEvent.log);
      writer.writeObject(ROLLOUTS_KEY, sessionEvent.rollouts);
   }
}
