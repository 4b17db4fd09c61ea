// Stand-in for okio internals that MultiRoleAdapter case parsePath names; nothing in the app creates that case.
package unnamed;

/** An immutable byte string; hands its bytes on to okio's ByteString. */
public final class ByteString2 {
    public static final ByteString2 EMPTY = new ByteString2(okio.ByteString.EMPTY);

    public final okio.ByteString bytes;

    public ByteString2(okio.ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteString2 encodeUtf8(String text) {
        return new ByteString2(okio.ByteString.encodeUtf8(text));
    }

    public okio.ByteString toOkio() {
        return bytes;
    }

    public int size() {
        return bytes.size();
    }

    public String utf8() {
        return bytes.utf8();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString2 && ((ByteString2) other).bytes.equals(bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
