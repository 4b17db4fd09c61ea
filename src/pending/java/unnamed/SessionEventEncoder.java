/*
 * Encodes a SessionEvent as three named fields written in order: eventType, which is always
 * SESSION_START whatever the event holds, then its sessionData and applicationInfo. INSTANCE is a
 * shared instance with no fields of its own, and encode expects a SessionEvent and a FieldWriter.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements Encoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor EVENT_TYPE_KEY = FieldDescriptor.of("eventType");
    public static final FieldDescriptor SESSION_DATA_KEY = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor APPLICATION_INFO_KEY = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeObject(EVENT_TYPE_KEY, EventType.SESSION_START);
        fieldWriter.writeObject(SESSION_DATA_KEY, sessionEvent.sessionData);
        fieldWriter.writeObject(APPLICATION_INFO_KEY, sessionEvent.applicationInfo);
    }
}
