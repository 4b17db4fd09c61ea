/*
 * Shared property accessor for the int flags field of FlagsHolder: get boxes the value, and set
 * writes any Number through intValue, so 3.9 is stored as 3.
 */
package unnamed;

public final class FlagsProperty2 extends MutablePropertyAccessor {
    public static final FlagsProperty2 INSTANCE = new FlagsProperty2(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((FlagsHolder) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsProperty2(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
