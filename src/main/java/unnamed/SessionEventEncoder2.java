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

   // The class's other role, the only one MultiRoleHolder (case 4) uses: a visitor of one annotation's
   // arguments (kotlin-reflect internals) that collects them by name in entries.
   public final java.util.HashMap entries = new java.util.HashMap();

   public void storeValue(ClassIdValue name, Object value) {
      entries.put(name, value);
   }

   public void writeThrough(ClassIdValue name, kotlin.reflect.jvm.internal.impl.name.ClassId enumClassId, ClassIdValue enumEntryName) {
      entries.put(name, new EnumEntryValue(enumClassId, SimpleName.of(enumEntryName.asString())));
   }

   public void forwardAdd(ClassIdValue name, Mapping classLiteral) {
      entries.put(name, classLiteral);
   }

   /** A nested annotation is not collected: no visitor for it. */
   public ChildVisitor findChild(kotlin.reflect.jvm.internal.impl.name.ClassId classId, ClassIdValue name) {
      return null;
   }

   /** An array argument: its elements are collected in the returned node. */
   public ChildNode getChild(ClassIdValue name) {
      ChildNode node = new ChildNode();
      entries.put(name, node.elements);
      return node;
   }

   /** The end of the arguments: nothing more to do. */
   public void registerEntry() {
   }
}
