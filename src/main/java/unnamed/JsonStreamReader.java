// Stand-in for Gson (JsonReader) internals that TaggedHolder case readJson names; nothing in the app creates that case.
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** Gson's reader; lenient is applied on each peek, and peekToken numbers the tokens from 1. */
public class JsonStreamReader extends JsonReader {
    public boolean lenient;

    public JsonStreamReader(Reader in) {
        super(in);
    }

    /** The next token's number: its JsonToken ordinal plus one (10 is the end of the document). */
    public int peekToken() {
        setLenient(lenient);
        try {
            return peek().ordinal() + 1;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
