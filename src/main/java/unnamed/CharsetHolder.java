// Stand-in for kotlinx.serialization (the JSON reader's charset) internals that CallbackAdapter case 6 names; nothing in the app creates that case.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset streams are read in: UTF-8. */
public final class CharsetHolder {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
    public static final Charset charset = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
