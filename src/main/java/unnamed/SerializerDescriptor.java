// Stand-in for kotlin-reflect internals (FqName) that ReflectKClass names; nothing in the app creates one.
package unnamed;

/** A dotted qualified name ("kotlin.Array"); the root name is empty. */
public final class SerializerDescriptor {
    public final Unsafe name;

    public SerializerDescriptor(String value) {
        this.name = new Unsafe(value);
    }

    /** The name without its last segment ("kotlin" for "kotlin.Array"; empty for a one-segment name). */
    public String parent() {
        int dot = name.value.lastIndexOf('.');
        return dot < 0 ? "" : name.value.substring(0, dot);
    }

    @Override
    public String toString() {
        return name.value;
    }

    /** The name's text. */
    public static final class Unsafe {
        public final String value;

        public Unsafe(String value) {
            this.value = value;
        }

        public boolean isRoot() {
            return value.isEmpty();
        }

        /** The last segment ("Array" for "kotlin.Array"). */
        public String shortName() {
            return value.substring(value.lastIndexOf('.') + 1);
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
