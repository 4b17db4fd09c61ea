package unnamed;

/**
 * A flag with the id it belongs to (the tattoo screens' close events: whether the change is kept,
 * and the id of the snapshot the screen took when it opened).
 */
public class TimedValue {
    public final boolean value;
    public final long timeout;

    public TimedValue(boolean value, long timeout) {
        this.value = value;
        this.timeout = timeout;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        TimedValue other = (TimedValue) obj;
        return value == other.value && timeout == other.timeout;
    }

    @Override
    public int hashCode() {
        return (value ? 1231 : 1237) * 31 + Long.hashCode(timeout);
    }
}
