// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

public final class ProtoFlags {
    /** Whether a value is unsigned: bit 0 of the value's flags. */
    public static final Flag UNSIGNED_FLAG = new Flag(0);
    /** Whether a declaration has annotations: bit 0 of its flags. */
    public static final Flag HAS_ANNOTATIONS = new Flag(0);

    private ProtoFlags() {
    }

    public static final class Flag {
        public final int offset;

        public Flag(int offset) {
            this.offset = offset;
        }

        public boolean get(int flags) {
            return ((flags >> offset) & 1) != 0;
        }
    }
}
