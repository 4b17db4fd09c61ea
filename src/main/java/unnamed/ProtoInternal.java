// Stand-in for protobuf Internal internals that MultiTypeHandler2's protobuf cases name; nothing in the app creates those cases.
package unnamed;

import java.nio.charset.Charset;

public final class ProtoInternal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private ProtoInternal() {
    }
}
