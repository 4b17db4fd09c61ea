/*
 * Holds an owner package name, a base name and flags, and builds numbered names from them.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class TypeNameDescriptor {
   public final int flags;
   public final String name;
   public final FqName owner;

   public TypeNameDescriptor(FqName owner, String name, int flags) {
      this.owner = owner;
      this.name = name;
      this.flags = flags;
   }

   /**
    * Appends index to the base name; for example, name F with index 3 gives F3.
    */
   public final ClassIdValue resolveName(int index) {
      return ClassIdValue.identifier(this.name + index);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      return StringBuilders.appendChar(builder.append(this.owner).append('.'), this.name, 'N');
   }
}
