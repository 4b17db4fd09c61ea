/*
 * A stateless singleton encoder that writes a session as twelve named fields to a DataWriter, in
 * fixed order. identifier goes out as UTF-8 bytes, startedAt as a 64-bit integer, crashed as a
 * boolean and generatorType as a 32-bit integer. Every other field is handed to writeObject. The
 * incoming value must be a SessionRecord.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements Encoder {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    /**
     * These descriptor names are the keys in the encoded output. Renaming one changes the written
     * format.
     */
    public static final FieldDescriptor GENERATOR_DESCRIPTOR = FieldDescriptor.of("generator");
    public static final FieldDescriptor IDENTIFIER_DESCRIPTOR = FieldDescriptor.of("identifier");
    public static final FieldDescriptor APP_QUALITY_SESSION_ID_DESCRIPTOR = FieldDescriptor.of("appQualitySessionId");
    public static final FieldDescriptor STARTED_AT_DESCRIPTOR = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor ENDED_AT_DESCRIPTOR = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor CRASHED_DESCRIPTOR = FieldDescriptor.of("crashed");
    public static final FieldDescriptor APP_DESCRIPTOR = FieldDescriptor.of("app");
    public static final FieldDescriptor USER_DESCRIPTOR = FieldDescriptor.of("user");
    public static final FieldDescriptor OS_DESCRIPTOR = FieldDescriptor.of("os");
    public static final FieldDescriptor DEVICE_DESCRIPTOR = FieldDescriptor.of("device");
    public static final FieldDescriptor EVENTS_DESCRIPTOR = FieldDescriptor.of("events");
    public static final FieldDescriptor GENERATOR_TYPE_DESCRIPTOR = FieldDescriptor.of("generatorType");

    @Override
    public final void write(Object value, Object output) throws IOException {
        Session session = (Session) value;
        DataWriter writer = (DataWriter) output;
        // Any other Session implementation throws ClassCastException here.
        SessionRecord record = (SessionRecord) session;
        writer.writeObject(GENERATOR_DESCRIPTOR, record.generator);
        // A null identifier throws NullPointerException from getBytes.
        writer.writeObject(IDENTIFIER_DESCRIPTOR, record.identifier.getBytes(Charsets.UTF_8));
        writer.writeObject(APP_QUALITY_SESSION_ID_DESCRIPTOR, record.appQualitySessionId);
        writer.writeInt64(STARTED_AT_DESCRIPTOR, record.startedAt);
        // endedAt goes through writeObject, not writeInt64 like startedAt, so the writer's object
        // handling applies to it.
        writer.writeObject(ENDED_AT_DESCRIPTOR, record.endedAt);
        writer.writeBool(CRASHED_DESCRIPTOR, record.crashed);
        writer.writeObject(APP_DESCRIPTOR, record.app);
        writer.writeObject(USER_DESCRIPTOR, record.user);
        writer.writeObject(OS_DESCRIPTOR, record.os);
        writer.writeObject(DEVICE_DESCRIPTOR, record.device);
        writer.writeObject(EVENTS_DESCRIPTOR, record.events);
        // The only 32-bit integer field; the rest of the record was written above in descriptor
        // order.
        writer.writeInt32(GENERATOR_TYPE_DESCRIPTOR, record.generatorType);
    }
}
