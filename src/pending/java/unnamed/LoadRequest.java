/*
 * Immutable holder pairing a Request with its Config2 and an int index.
 */
package unnamed;

public final class LoadRequest {
    public final Request request;
    public final Config2 config;
    public final int index;

    public LoadRequest(Request request, Config2 config, int index, long metadata) {
        this.request = request;
        this.config = config;
        this.index = index;
    }
}
