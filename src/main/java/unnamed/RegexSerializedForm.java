// Stand-in for Kotlin stdlib internals (Regex's serialized form) that SerializableRegex names.
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

/** A regex as written: its pattern and flags; read back as the regex again. */
public final class RegexSerializedForm implements Serializable {
    private static final long serialVersionUID = 0L;
    public final String pattern;
    public final int flags;

    public RegexSerializedForm(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private Object readResolve() {
        return new SerializableRegex(Pattern.compile(pattern, flags));
    }
}
