/*
 * Immutable report event holding a timestamp, a type, app and device parts, and optional log and
 * rollouts parts, with value equality and a conversion to a builder for edits.
 */
package unnamed;

public final class SessionEvent extends ReportEvent {
    public final long timestamp;
    public final String type;
    public final EventApp app;
    public final EventDevice device;
    public final EventLog log;
    public final EventRollouts rollouts;

    public SessionEvent(long timestamp, String type, EventApp app, EventDevice device, EventLog log, EventRollouts rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }

    public final EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.timestamp = this.timestamp;
        builder.type = this.type;
        builder.app = this.app;
        builder.device = this.device;
        builder.log = this.log;
        builder.rollouts = this.rollouts;
        // The builder shares the same part objects by reference, since only references are
        // assigned; setFlags is set to 1 after the fields are copied.
        builder.setFlags = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionEvent) {
            SessionEvent that = (SessionEvent) obj;
            // type, app and device are compared with equals directly, so a null in any of them
            // throws; log and rollouts may be null and match only another null.
            if (this.timestamp == that.timestamp && this.type.equals(that.type) && this.app.equals(that.app) && this.device.equals(that.device) && ((this.log == null ? that.log == null : this.log.equals(that.log)) && (this.rollouts == null ? that.rollouts == null : this.rollouts.equals(that.rollouts)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long l = this.timestamp;
        int hashCode = (this.log == null ? 0 : this.log.hashCode());
        // The first four fields are mixed with multiplier 1000003, then the log hash is XORed in
        // and multiplied again, and rollouts comes last; a null log or rollouts adds 0, matching
        // equals.
        return ((hashCode ^ ((((((((((int) (l ^ (l >>> 32))) ^ 1000003) * 1000003) ^ this.type.hashCode()) * 1000003) ^ this.app.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003)) * 1000003) ^ (this.rollouts != null ? this.rollouts.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }
}
