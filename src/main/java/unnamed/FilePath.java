/*
 * Wraps a path held as raw bytes and answers path questions on it for both '/' and '\' separators:
 * its root, its segments, its parent, its drive letter, and a relative path between two paths.
 * Root detection lives in PathUtils.indexOfRoot, which getSegments and relativeTo both read.
 * relativeTo builds its answer in a Buffer2 and parses it back through okio.Path, and resolve
 * parses its child the same way before joining through okio's resolve. ByteStringData holds the
 * bytes and hands searching and comparing on to okio.ByteString, so equality, hashing and ordering
 * of FilePath all follow the byte content.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class FilePath implements Comparable {
    /**
     * Platform separator from File.separator; relativeTo falls back to it only when neither path
     * contains a separator of its own.
     */
    public static final String SEPARATOR;
    /**
     * The path's bytes; equals, hashCode, compareTo and toString all read only this field.
     */
    public final ByteStringData path;

    static {
        String separator = File.separator;
        // getClass() here and in later methods serves only as a null check: a null value throws
        // NullPointerException at once.
        separator.getClass();
        SEPARATOR = separator;
    }

    public FilePath(ByteStringData byteString) {
        byteString.getClass();
        this.path = byteString;
    }

    // Splits the path after its root on '/' (47) and '\' (92).
    public final ArrayList getSegments() {
        ArrayList result = new ArrayList();
        // Example "\\\\srv\\a" (bytes \ \ s r v \ a): indexOfRoot gives 5, the backslash after the
        // server name, and that backslash is skipped here so the segments start at "a".
        int rootEnd = PathUtils.indexOfRoot(this);
        if (rootEnd == -1) {
            rootEnd = 0;
        } else if (rootEnd < this.path.size() && this.path.getByte(rootEnd) == 92) {
            rootEnd++;
        }
        int size = this.path.size();
        int i = rootEnd;
        // Each separator closes a segment, so "/a/b" gives "a" then "b", "a//b" gives an empty
        // segment between them, and a trailing separator adds nothing after the last one.
        for (int idx = rootEnd; idx < size; idx++) {
            if (this.path.getByte(idx) == 47 || this.path.getByte(idx) == 92) {
                result.add(this.path.substring(i, idx));
                i = idx + 1;
            }
        }
        // The last segment has no separator after it, so it is added here when any bytes remain
        // past the last separator.
        if (i < this.path.size()) {
            result.add(this.path.substring(i, this.path.size()));
        }
        return result;
    }

    public final FilePath getParent() {
        ByteStringData byteString = this.path;
        ByteStringData byteString2 = PathUtils.DOT;
        // The current directory and a bare root have no parent.
        if (java.util.Objects.equals(byteString, byteString2)) {
            return null;
        }
        ByteStringData byteString3 = PathUtils.BACKSLASH;
        if (java.util.Objects.equals(byteString, byteString3)) {
            return null;
        }
        ByteStringData byteString4 = PathUtils.SLASH;
        if (java.util.Objects.equals(byteString, byteString4)) {
            return null;
        }
        ByteStringData byteString5 = PathUtils.DOT_DOT;
        // No parent when the path ends in a ".." segment.
        if (byteString.regionMatches(byteString.size() - byteString5.data.length, byteString5, byteString5.data.length) && (byteString.size() == 2 || byteString.regionMatches(byteString.size() - 3, byteString3, 1) || byteString.regionMatches(byteString.size() - 3, byteString4, 1))) {
            return null;
        }
        // The last separator of either kind is used, whichever comes later in the path.
        int lastSlash = ByteStringData.indexOfAny(byteString, byteString3);
        if (lastSlash < ByteStringData.indexOfAny(byteString, byteString4)) {
            lastSlash = ByteStringData.indexOfAny(byteString, byteString4);
        }
        // Separator at index 2 after a drive letter: "C:\x" gets "C:\" and "C:\" itself gets null.
        // Separator at index 1 in a path starting with "\" also gets null.
        if (lastSlash == 2 && getDriveLetter() != null) {
            if (byteString.size() != 3) {
                ByteStringData byteString6 = this.path;
                return new FilePath(ByteStringData.rangeOf(byteString6, 0, 3, 1));
            }
            return null;
        } else if (lastSlash == 1 && byteString.regionMatches(0, byteString3, byteString3.size())) {
            return null;
        } else {
            // No separator at all but a drive letter: "C:x" gives "C:", and "C:" alone gives null.
            if (lastSlash == -1 && getDriveLetter() != null) {
                if (byteString.size() != 2) {
                    ByteStringData byteString7 = this.path;
                    return new FilePath(ByteStringData.rangeOf(byteString7, 0, 2, 1));
                }
                return null;
            } else if (lastSlash == -1) {
                return new FilePath(byteString2);
            } else {
                // Separator at index 0: "/a" or "\\a" keeps just the one root separator.
                if (lastSlash == 0) {
                    ByteStringData byteString8 = this.path;
                    return new FilePath(ByteStringData.rangeOf(byteString8, 0, 1, 1));
                }
                ByteStringData byteString9 = this.path;
                // Otherwise everything before the last separator: "a/b/c" gives "a/b".
                return new FilePath(ByteStringData.rangeOf(byteString9, 0, lastSlash, 1));
            }
        }
    }

    public final FilePath relativeTo(FilePath other) {
        Object obj = null;
        other.getClass();
        ByteStringData otherRoot = other.path;
        // Each side's root prefix, or null when a path has no root; two rootless paths therefore
        // compare equal and pass the check below.
        int i = PathUtils.indexOfRoot(this);
        ByteStringData byteString = this.path;
        if (i != -1) {
            obj = new FilePath(byteString.substring(0, i));
        }
        int otherRootEnd = PathUtils.indexOfRoot(other);
        if (!java.util.Objects.equals(obj, (otherRootEnd == -1 ? null : new FilePath(otherRoot.substring(0, otherRootEnd))))) {
            // Mixing an absolute and a relative path, or two different drives or servers, lands
            // here: "/a" against "a" has roots "/" and null.
            MultiTaskHelper.throwIllegalArgumentAnd("Paths of different roots cannot be relative to each other: ", this, other);
            return null;
        }
        ArrayList scSegments = getSegments();
        ArrayList ucSegments = other.getSegments();
        int min = Math.min(scSegments.size(), ucSegments.size());
        int i2 = 0;
        // Index of the first segment in which the two paths differ.
        while (i2 < min && java.util.Objects.equals(scSegments.get(i2), ucSegments.get(i2))) {
            i2++;
        }
        // Equal paths: every segment of the shorter one matched and the byte lengths agree, so
        // "a/b" against "a/b" gives ".".
        if (i2 == min && byteString.size() == otherRoot.size()) {
            return new FilePath(PathUtils.DOT);
        }
        // A ".." left in other's unmatched tail would need the name of the directory it leaves,
        // which these bytes do not give, so such input is rejected.
        if (ucSegments.subList(i2, ucSegments.size()).indexOf(PathUtils.DOT_DOT) != -1) {
            MultiTaskHelper.throwIllegalArgumentAnd("Impossible relative path to resolve: ", this, other);
            return null;
        } else if (java.util.Objects.equals(otherRoot, PathUtils.DOT)) {
            return this;
        } else {
            Buffer2 buffer = new Buffer2();
            // Separator for the result: other's own, else this path's, else the platform's; '/'
            // wins over '\' in a path holding both, as getVolumeRoot checks it first.
            ByteStringData byteString2 = PathUtils.getVolumeRoot(other);
            if (byteString2 == null && (byteString2 = PathUtils.getVolumeRoot(this)) == null) {
                byteString2 = PathUtils.toByteString(SEPARATOR);
            }
            int size = ucSegments.size();
            // One ".." per segment of other past the common part climbs back to the shared
            // directory. Example: this "a/b/c" and other "a/d" share one segment, so "../" is
            // written here and "b/c/" below.
            for (int j = i2; j < size; j++) {
                buffer.write(PathUtils.DOT_DOT);
                buffer.write(byteString2);
            }
            int i4 = i2;
            int size2 = scSegments.size();
            // Then this path's own remaining segments, each followed by the separator.
            while (i4 < size2) {
                ByteStringData element = (ByteStringData) scSegments.get(i4);
                i4++;
                buffer.write(element);
                buffer.write(byteString2);
            }
            // The built text is parsed by okio.Path.get with normalize false, so okio does not
            // fold "." or ".." segments.
            return PathUtils.toPath(buffer, false);
        }
    }

    @Override
    public int compareTo(Object obj) {
        FilePath other = (FilePath) obj;
        other.getClass();
        return this.path.compareTo(other.path);
    }

    public final FilePath resolve(String child) {
        child.getClass();
        Buffer2 buffer = new Buffer2();
        // The child is encoded as UTF-8 and parsed into a path first, then joined to this one
        // through okio's resolve without normalizing.
        buffer.writeUtf8(child);
        return PathUtils.resolvePath(this, PathUtils.toPath(buffer, false), false);
    }

    // A drive letter followed by ':' (58).
    public final Character getDriveLetter() {
        ByteStringData byteString = PathUtils.SLASH;
        // compare returns the first position of '/', so any '/' in the path rules out a drive
        // letter: "C:\\x" and "C:" give 'C', but "C:/x" gives null.
        if (ByteStringData.compare(this.path, byteString) != -1 || this.path.size() < 2 || this.path.getByte(1) != 58) {
            return null;
        }
        char c = (char) this.path.getByte(0);
        // '{' and '[' are the characters right after 'z' and 'Z', so the test accepts exactly the
        // ASCII letters.
        if (('a' <= c && c < '{') || ('A' <= c && c < '[')) {
            return Character.valueOf(c);
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof FilePath) && java.util.Objects.equals(((FilePath) obj).path, this.path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.path.utf8();
    }

    public final File toFile() {
        return new File(this.path.utf8());
    }

    /**
     * okio's ByteString as this file names it: the path's raw bytes (data), with the byte-string
     * operations the path code calls handed on to okio.ByteString.
     */
    public static final class ByteStringData implements Comparable<ByteStringData> {
        /**
         * The array is kept as passed, not copied, and every okio call builds a fresh
         * okio.ByteString from it.
         */
        public final byte[] data;

        public ByteStringData(byte[] data) {
            this.data = data;
        }

        public static ByteStringData of(okio.ByteString byteString) {
            // Takes the bytes out of okio through toByteArray.
            return new ByteStringData(byteString.toByteArray());
        }

        public okio.ByteString toOkio() {
            return okio.ByteString.of(this.data);
        }

        public int size() {
            return this.data.length;
        }

        public byte getByte(int index) {
            return this.data[index];
        }

        public ByteStringData substring(int beginIndex, int endIndex) {
            // Copies the bytes from beginIndex up to, but not including, endIndex into a new
            // array.
            return new ByteStringData(Arrays.copyOfRange(this.data, beginIndex, endIndex));
        }

        /** Whether byteCount bytes from offset equal other's first byteCount bytes (okio rangeEquals). */
        public boolean regionMatches(int offset, ByteStringData other, int byteCount) {
            return toOkio().rangeEquals(offset, other.toOkio(), 0, byteCount);
        }

        /** The last position of separator in byteString, -1 when absent (getParent's lastSlash). */
        public static int indexOfAny(ByteStringData byteString, ByteStringData separator) {
            return byteString.toOkio().lastIndexOf(separator.toOkio());
        }

        /** substring with okio's defaults mask (bit 1: beginIndex defaulted to 0). */
        public static ByteStringData rangeOf(ByteStringData byteString, int beginIndex, int endIndex, int defaults) {
            return byteString.substring((defaults & 1) != 0 ? 0 : beginIndex, endIndex);
        }

        /** The first position of other in byteString, -1 when absent (okio indexOf). */
        public static int compare(ByteStringData byteString, ByteStringData other) {
            return byteString.toOkio().indexOf(other.toOkio());
        }

        public String utf8() {
            return toOkio().utf8();
        }

        @Override
        public int compareTo(ByteStringData other) {
            return toOkio().compareTo(other.toOkio());
        }

        @Override
        public boolean equals(Object obj) {
            // Equal when the byte contents match, whatever array holds them.
            return obj instanceof ByteStringData && Arrays.equals(((ByteStringData) obj).data, this.data);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(this.data);
        }

        @Override
        public String toString() {
            return utf8();
        }
    }

    /** okio's Buffer as this file names it: the bytes a path is built from. */
    public static final class Buffer2 {
        public final okio.Buffer buffer = new okio.Buffer();

        public void write(ByteStringData byteString) {
            // Appends the raw bytes; toPath later reads the whole buffer back as UTF-8 text.
            this.buffer.write(byteString.data);
        }

        public void writeUtf8(String string) {
            this.buffer.writeUtf8(string);
        }
    }

    /**
     * okio's path helpers (-Path.kt) as this file names them: the separators, the root length, the
     * separator a path uses, and building or resolving a path (handed on to okio.Path).
     */
    public static final class PathUtils {
        /**
         * Constants the path code compares against; ByteStringData equality is by content, so
         * fresh copies of these bytes match them too.
         */
        public static final ByteStringData SLASH = new ByteStringData(new byte[]{'/'});
        public static final ByteStringData BACKSLASH = new ByteStringData(new byte[]{'\\'});
        public static final ByteStringData DOT = new ByteStringData(new byte[]{'.'});
        public static final ByteStringData DOT_DOT = new ByteStringData(new byte[]{'.', '.'});

        private PathUtils() {
        }

        /** Length of the path's root ("/", "\\", "\\\\server", "C:\\"), -1 when it has none. */
        public static int indexOfRoot(FilePath filePath) {
            ByteStringData bytes = filePath.path;
            if (bytes.size() == 0) {
                return -1;
            }
            if (bytes.getByte(0) == '/') {
                return 1;
            }
            if (bytes.getByte(0) == '\\') {
                if (bytes.size() > 2 && bytes.getByte(1) == '\\') {
                    // UNC root: the root runs up to the backslash after the server name, searched
                    // from index 2, or is the whole path when no further backslash follows, so
                    // "\\\\srv" gives 5, its length.
                    int uncRootEnd = bytes.toOkio().indexOf(BACKSLASH.toOkio(), 2);
                    return uncRootEnd == -1 ? bytes.size() : uncRootEnd;
                }
                // A single leading '\', or "\\\\" alone, is a one-byte root.
                return 1;
            }
            // A drive root needs the backslash: "C:\\x" gives 3 while "C:x" has no root, and a
            // non-letter before ':' also gives -1.
            if (bytes.size() > 2 && bytes.getByte(1) == ':' && bytes.getByte(2) == '\\') {
                char c = (char) bytes.getByte(0);
                return (('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z')) ? 3 : -1;
            }
            return -1;
        }

        /** The separator the path uses: "/" if it has one, else "\\" if it has one, else null. */
        public static ByteStringData getVolumeRoot(FilePath filePath) {
            if (ByteStringData.compare(filePath.path, SLASH) != -1) {
                return SLASH;
            }
            if (ByteStringData.compare(filePath.path, BACKSLASH) != -1) {
                return BACKSLASH;
            }
            return null;
        }

        public static ByteStringData toByteString(String separator) {
            // Only the two separator strings map to a constant; any other string throws
            // IllegalArgumentException.
            if ("/".equals(separator)) {
                return SLASH;
            }
            if ("\\".equals(separator)) {
                return BACKSLASH;
            }
            throw new IllegalArgumentException("not a directory separator: " + separator);
        }

        public static FilePath toPath(Buffer2 buffer, boolean normalize) {
            // Reads the buffer as UTF-8 text, which empties it, then parses that text with
            // okio.Path.get.
            return fromOkio(okio.Path.get(buffer.buffer.readUtf8(), normalize));
        }

        public static FilePath resolvePath(FilePath base, FilePath child, boolean normalize) {
            // Both paths pass through their UTF-8 text; normalize is handed on to okio's resolve.
            return fromOkio(okio.Path.get(base.toString()).resolve(okio.Path.get(child.toString()), normalize));
        }

        private static FilePath fromOkio(okio.Path path) {
            // okio's string form of the path is encoded back to UTF-8 bytes for the new FilePath.
            return new FilePath(ByteStringData.of(okio.ByteString.encodeUtf8(path.toString())));
        }
    }
}
