/*
 * Reflective property reference for ItemCollection's int flags field: a shared singleton reads the
 * field through get and writes it through r.
 */
package unnamed;

public final class FlagsPropertyReference2 extends gv4 {
    public static final FlagsPropertyReference2 flagsProperty = new FlagsPropertyReference2(ItemCollection.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return ((ItemCollection) obj).flags;
    }

    /**
     * r unboxes any Number to int, so a fractional value is truncated.
     */
    @Override
    public final void r(Object obj, Object obj2) {
        ((ItemCollection) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsPropertyReference2(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
