/*
 * A protobuf builder that serves the DataSourceHolder2 accessors by casting the builder's current
 * message, instance, to DataSourceHolder and forwarding each call to it. Each read reflects the
 * message the builder holds at that moment, and a message that is not a DataSourceHolder makes the
 * cast throw ClassCastException.
 */
package unnamed;

public final class ProtoBuilder2 extends GeneratedBuilder implements DataSourceHolder2 {

    @Override
    public final boolean isCancelled() {
        return ((DataSourceHolder) this.instance).isCancelled();
    }

    @Override
    public final boolean isReady() {
        return ((DataSourceHolder) this.instance).isReady();
    }

    @Override
    public final RenderSettings getSettings() {
        return ((DataSourceHolder) this.instance).getSettings();
    }

    @Override
    public final boolean isLoading() {
        return ((DataSourceHolder) this.instance).isLoading();
    }

    @Override
    public final Renderer getRenderer() {
        return ((DataSourceHolder) this.instance).getRenderer();
    }

    @Override
    public final ProtoMessage getLayout() {
        return ((DataSourceHolder) this.instance).getLayout();
    }

    public ProtoBuilder2(com.google.protobuf.h message) {
        super(message);
    }
}
