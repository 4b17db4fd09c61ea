/*
 * A read-only view of a loading source: its cancel, ready and loading flags, settings, renderer
 * and layout message.
 */
package unnamed;

public interface DataSourceHolder2 extends DefaultInstanceProvider {
    boolean isCancelled();

    boolean isReady();

    Settings getSettings();

    boolean isLoading();

    Renderer getRenderer();

    ProtoMessage getLayout();
}
