/*
 * Value pairing session data with application info for a session-start event. The event type is a
 * constant and is not stored.
 */
package unnamed;

public final class SessionEvent2 {

    public final SessionData sessionData;
    public final AppInfo applicationInfo;

    public SessionEvent2(SessionData sessionData, AppInfo b) {
        this.sessionData = sessionData;
        this.applicationInfo = b;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            boolean b;
            if (other instanceof SessionEvent2) {
                SessionEvent2 event = (SessionEvent2) other;
                // Both fields are called directly, so neither may be null. The constant type needs
                // no comparison.
                if (this.sessionData.equals(event.sessionData) && this.applicationInfo.equals(event.applicationInfo)) {
                    b = true;
                } else {
                    b = false;
                }
            } else {
                b = false;
            }
            return b;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The constant type still enters the hash first, then sessionData and applicationInfo,
        // with each step multiplied by 31.
        EventType type = EventType.SESSION_START;
        int result = (type.hashCode() * 31 + sessionData.hashCode()) * 31 + applicationInfo.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String text = "SessionEvent(eventType=" + EventType.SESSION_START;
        return text + ", sessionData=" + this.sessionData +
                ", applicationInfo=" + this.applicationInfo + ')';
    }
}
