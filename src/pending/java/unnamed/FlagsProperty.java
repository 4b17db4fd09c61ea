/*
 * Property reference for FlaggedElement's int flags field, kept in FLAGS: get reads the field, and
 * set stores any Number's int value, so 3.7 becomes 3.
 */
package unnamed;

public final class FlagsProperty extends MutablePropertyRef {
 public static final FlagsProperty FLAGS = new FlagsProperty(FlaggedElement.class, "flags", "getFlags$kotlin_metadata()I", 0);
 
 @Override
 public final Object get(Object receiver) { return ((FlaggedElement) receiver).flags;
 }
 
 @Override
 public final void set(Object receiver, Object value) {
  ((FlaggedElement) receiver).flags = ((Number) value).intValue();
 }
 
 public FlagsProperty(Class type, String name, String signature, int flags) { super(type, name, signature, flags);
 }
}
