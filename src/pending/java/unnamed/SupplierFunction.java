/*
 * Supplies a value on demand for a shared `ClassContext`. The `type` fixed at construction picks
 * one of three computations: a finder lookup that returns null, resolving the class's type
 * parameters in order, or a delegated member computation.
 */
package unnamed;

import java.util.ArrayList;

public final class SupplierFunction implements CounterListener {
   public final int type;
   public final ClassContext context;

   public SupplierFunction(ClassContext context, int type) {
      this.type = type;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      ClassContext context = this.context;
      switch(type) {
         case 0:
            // This branch always returns null. When an owner is found, it reads the owner's
            // `classFinder`, which throws `NullPointerException` if that field is null.
            if (OperatorChain.findOwner(context) != null) {
               ((ResolverComponents)context.owner.components).classFinder.getClass();
            }
            return null;
         case 1:
            ClassModel classRef = context.classRef;
            ArrayList typeParameters = classRef.getTypeParameters();
            ArrayList resolved = new ArrayList(CollectionUtils.sizeOrDefault(typeParameters, 10));

            for(TypeVariableAnnotations parameter : (ArrayList<TypeVariableAnnotations>)typeParameters) {
               TypeParameter typeParameter = ((TypeParameterResolver)context.resolver.typeParameterResolver).resolve(parameter);
               // Every declared parameter must resolve to a `TypeParameter`. A null result aborts
               // with an `AssertionError` naming the parameter and the class, so the returned list
               // matches declaration order one to one.
               if (typeParameter == null) {
                  throw new AssertionError("Parameter " + parameter + " surely belongs to class " + classRef + ", so it must be resolved");
               }

               resolved.add(typeParameter);
            }

            return resolved;
         default:
            // Any type other than 0 or 1 delegates to `LazyMembers.compute`.
            return LazyMembers.compute(context);
      }
   }
}
