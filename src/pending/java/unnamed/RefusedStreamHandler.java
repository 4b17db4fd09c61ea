/*
 * Passes every stream it receives the REFUSED_STREAM code with a null second argument.
 */
package unnamed;

public final class RefusedStreamHandler extends e93 {

    @Override
    public final void c(final n93 stream) {
        stream.c(i52.REFUSED_STREAM, null);
    }
}
