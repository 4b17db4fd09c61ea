// Stand-in for ExoPlayer internals that MultiTypeHandler's Matroska cases name (ParserException.a, the shrunk createForMalformedContainer); nothing in the app creates those cases.
package unnamed;

/** ExoPlayer's ParserException, with the shrunk factory the decompiled Matroska reader calls. */
public class ParserException extends com.google.android.exoplayer2.ParserException {
    public ParserException(String message, Throwable cause) {
        super(message, cause, true, 1);
    }

    /** createForMalformedContainer(message, cause) under its shrunk name and argument order. */
    public static ParserException a(Throwable cause, String message) {
        return new ParserException(message, cause);
    }
}
