/*
 * Immutable device snapshot holding battery level and velocity, proximity, orientation, and RAM
 * and disk use. It is compared field by field, with a hash that matches and a readable string
 * form.
 */
package unnamed;

public final class DeviceStatus extends DeviceSnapshot {
    /**
     * Boxed and nullable, and a null level equals only another null level.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceStatus(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceSnapshot) {
            DeviceSnapshot snapshot = (DeviceSnapshot) o;
            Double d = this.batteryLevel;
            // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
            if (d != null ? d.equals(((DeviceStatus) snapshot).batteryLevel) : ((DeviceStatus) snapshot).batteryLevel == null) {
                DeviceStatus other = (DeviceStatus) snapshot;
                int i = other.batteryVelocity;
                if (this.batteryVelocity == i && this.proximityOn == other.proximityOn && this.orientation == other.orientation && this.ramUsed == other.ramUsed && this.diskUsed == other.diskUsed) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double d = this.batteryLevel;
        // Each step XORs in one field and multiplies by 1000003. The boolean contributes 1231 for
        // true and 1237 for false, as Boolean.hashCode does.
        int hashCode = (((((((d == null ? 0 : d.hashCode()) ^ 1000003) * 1000003) ^ this.batteryVelocity) * 1000003) ^ (this.proximityOn ? 1231 : 1237)) * 1000003) ^ this.orientation;
        long j = this.ramUsed;
        long j2 = this.diskUsed;
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does.
        return (((hashCode * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Device{batteryLevel=").append(this.batteryLevel).append(", batteryVelocity=").append(this.batteryVelocity).append(", proximityOn=").append(this.proximityOn).append(", orientation=").append(this.orientation).append(", ramUsed=").append(this.ramUsed).append(", diskUsed=");
        // The builder, diskUsed and the closing brace go to StringBuilderUtils.finish, which
        // returns the final string.
        return StringBuilderUtils.finish(this.diskUsed, "}", builder);
    }
}
