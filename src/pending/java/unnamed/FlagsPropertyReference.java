/*
 * Kotlin-style property reference to the int flags field of FlagsOwner, shared through the single
 * FLAGS instance.
 */
package unnamed;

public final class FlagsPropertyReference extends PropertyAccessorReference {
    public static final FlagsPropertyReference FLAGS = new FlagsPropertyReference(FlagsOwner.class, "flags", "getFlags$kotlin_metadata()I", 0);

    public FlagsPropertyReference(Class cls, String name, String descriptor, int flags) {
        super(cls, name, descriptor, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FlagsOwner) receiver).flags;
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((FlagsOwner) receiver).flags = ((Number) value).intValue();
    }
}
