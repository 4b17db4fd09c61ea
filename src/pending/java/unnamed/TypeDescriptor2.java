/*
 * Type item keyed by a class reference; it holds a property map and a type that is computed lazily
 * on the first getType call.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TypeDescriptor2 implements Item {
   public final ClassReference2 key;
   public final Map properties;
   public final ClassDescriptor source;
   public final Lazy type$delegate;

   public TypeDescriptor2(ClassDescriptor source, ClassReference2 key, Map properties) {
      this.source = source;
      this.key = key;
      this.properties = properties;
      ActionCallback2 initializer = new ActionCallback2(4, this);
      // Publication mode lets concurrent first calls each run the initializer, but every caller
      // sees the first value stored.
      this.type$delegate = LazyKt.lazy(LazyMode.PUBLICATION, initializer);
   }

   @Override
   public final CompanionObject getKind() {
      return CompanionObject.TYPE_ITEM;
   }

   @Override
   public final ClassReference2 getKey() {
      return this.key;
   }

   @Override
   public final Map getProperties() {
      return this.properties;
   }

   @Override
   public final KotlinType getType() {
      // After the first computation, each call returns the same cached value.
      Object value = this.type$delegate.getValue();
      return (KotlinType)value;
   }
}
