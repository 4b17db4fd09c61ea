// Stand-in for Google datatransport CCT backend internals that DelegatingCallback.sendRequest names; nothing in the app creates that case.
package unnamed;

/** The upload backend's settings that sendRequest reads: the read timeout and the batch encoder. */
public final class UploadBackend {
    public final int readTimeout;
    public final PayloadEncoder dataEncoder;

    public UploadBackend(int readTimeout, PayloadEncoder dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }
}
