/*
 * Builder for Metadata: every mutator calls copyOnWrite before touching the instance, then
 * delegates to a static Metadata setter or, for timestamps, to the map that
 * Metadata.getTimestampsMap returns.
 */
package unnamed;

public final class Builder extends GeneratedBuilder implements DefaultInstanceProvider {
    public final void setPayload(Payload payload) {
        this.copyOnWrite();
        Metadata.setPayload((Metadata) this.instance, payload);
    }

    public final void setSettings(Metadata metadata) {
        this.copyOnWrite();
        Metadata.setSettings((Metadata) this.instance, metadata);
    }

    public final void putTimestamp(long l, String string) {
        // Rejects a null key with NullPointerException before copyOnWrite runs, so the builder is
        // left unchanged.
        string.getClass();
        this.copyOnWrite();
        Metadata.getTimestampsMap((Metadata) this.instance).put(string, l);
    }

    public final void setVersion(long l) {
        this.copyOnWrite();
        Metadata.setVersion((Metadata) this.instance, l);
    }

    public final void setCreatedAt(long l) {
        this.copyOnWrite();
        Metadata.setCreatedAt((Metadata) this.instance, l);
    }

    public final void setName(String string) {
        this.copyOnWrite();
        Metadata.setName((Metadata) this.instance, string);
    }

    public Builder(com.google.protobuf.h h) {
        super(h);
    }
}
