/*
 * Immutable value of a session id, a timestamp and a map of extra custom keys, with equals,
 * hashCode and toString built from all three fields.
 */
package unnamed;

import java.util.Map;

public final class EventMetadata {
    public final Map additionalCustomKeys;
    public final String sessionId;
    public final long timestamp;

    public EventMetadata(String str, Map map, long j) {
        // Rejects a null map here, so equals, hashCode and toString can use the map without
        // checking it.
        map.getClass();
        this.sessionId = str;
        this.timestamp = j;
        this.additionalCustomKeys = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EventMetadata) {
                EventMetadata composerVersion = (EventMetadata) obj;
                if (this.sessionId.equals(composerVersion.sessionId) && this.timestamp == composerVersion.timestamp && java.util.Objects.equals(this.additionalCustomKeys, composerVersion.additionalCustomKeys)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The sessionId hash times 31 is combined with the timestamp through HashUtils.combine,
        // and the map's hash is added last, so the three fields that decide equals all feed the
        // hash.
        return this.additionalCustomKeys.hashCode() + HashUtils.combine(this.sessionId.hashCode() * 31, 31, this.timestamp);
    }

    @Override
    public final String toString() {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")";
    }
}
