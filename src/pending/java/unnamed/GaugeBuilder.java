/*
 * Protobuf-style builder for GaugeTask; setDuration calls copyOnWrite before mutating the held
 * instance.
 */
package unnamed;

public final class GaugeBuilder extends MessageBuilder implements DefaultInstanceProvider {
    public void setDuration(long j) {
        copyOnWrite();
        GaugeTask.setDuration((GaugeTask) this.instance, j);
    }
    public GaugeBuilder(com.google.protobuf.h message) {
        super(message);
    }
}
