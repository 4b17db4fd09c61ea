// Stand-in for ExoPlayer (MediaCodecAdapter.Factory) internals that TaggedHolder case parse names; nothing in the app creates that case.
package unnamed;

import java.io.IOException;

/** Creates a codec adapter for a configuration (implementers narrow the type). */
public interface ResponseParser {
    Object parse(AdSearchParams params) throws IOException;
}
