package unnamed;

import java.lang.reflect.Field;

/**
 * A property reference to a public field of a receiver (as Kotlin's `receiver::field` compiles):
 * get() reads it and set(value) writes it. kind and index tell the call sites apart; the
 * signature is the property's getter, kept for the reference's identity.
 */
public final class FieldAccessor {
    public final int kind;
    public final int index;
    public final Object receiver;
    public final String name;
    public final String signature;
    private final Field field;

    public FieldAccessor(int kind, int index, Class owner, Object receiver, String name, String signature) {
        this.kind = kind;
        this.index = index;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
        try {
            this.field = owner.getField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(owner.getName() + " has no field " + name, e);
        }
    }

    public Object get() {
        try {
            return field.get(receiver);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(Object value) {
        try {
            field.set(receiver, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
