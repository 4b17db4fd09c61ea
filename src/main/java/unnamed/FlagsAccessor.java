/*
 * Mutable Kotlin property reference named "flags" that reads and writes the priority field of an
 * EntryQueue. It boxes the int on get and accepts any Number on set through intValue. The single
 * shared instance is held in the static instance field.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsAccessor extends MutablePropertyReference1Impl {
   public static final FlagsAccessor instance = new FlagsAccessor(EntryQueue.class, "flags", "getFlags$kotlin_metadata()I", 0);

   @Override
   public final Object get(Object receiver) {
      return ((EntryQueue) receiver).priority;
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((EntryQueue) receiver).priority = ((Number) value).intValue();
   }

   public FlagsAccessor(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
