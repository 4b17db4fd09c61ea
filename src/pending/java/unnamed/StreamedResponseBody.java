/*
 * A response body whose contentType, contentLength and source return the media type, length and
 * source passed to its constructor.
 */
package unnamed;

public final class StreamedResponseBody extends zx5 {
    public final BodySource bodySource;
    public final long length;
    public final yn4 mediaType;

    public StreamedResponseBody(yn4 mediaType, long length, BodySource bodySource) {
        this.mediaType = mediaType;
        this.length = length;
        this.bodySource = bodySource;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public yn4 contentType() {
        return this.mediaType;
    }

    @Override
    public BodySource source() {
        return this.bodySource;
    }
}
