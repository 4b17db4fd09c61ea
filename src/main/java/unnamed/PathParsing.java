// Stand-in for okio internals that MultiRoleAdapter case parsePath names; nothing in the app creates that case.
package unnamed;

/** okio's path parsing: the separator and the buffer-to-path step, handed on to FilePath's own parser. */
public final class PathParsing {
    public static final ByteString2 SLASH = ByteString2.encodeUtf8("/");

    private PathParsing() {
    }

    /** Reads the whole buffer as UTF-8 text and parses it as FilePath.PathUtils does. */
    public static FilePath toPath(okio.Buffer buffer, boolean normalize) {
        FilePath.Buffer2 text = new FilePath.Buffer2();
        text.writeUtf8(buffer.readUtf8());
        return FilePath.PathUtils.toPath(text, normalize);
    }
}
