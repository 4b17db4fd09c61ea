/*
 * Lazily resolves a type parameter through the owner's TypeResolver. Each invoke copies the stored
 * attributes twice: first adding the type alias's annotated type, or null when it has no
 * descriptor, then adding whether the classifier has type parameters. The trailing integers are
 * passed as given to JavaTypeAttributes.copy.
 */
package unnamed;

public final class RequestInvoker implements ValueProducer {
   public final CropOverlayManager owner;
   public final TypeParameterBase typeParameter;
   public final JavaTypeAttributes attributes;
   public final TypeAliasDescriptor typeAlias;
   public final ReflectTypeClassifier classifier;

   public RequestInvoker(CropOverlayManager owner, TypeParameterBase typeParameter, JavaTypeAttributes attributes, TypeAliasDescriptor typeAlias, ReflectTypeClassifier classifier) {
      this.owner = owner;
      this.typeParameter = typeParameter;
      this.attributes = attributes;
      this.typeAlias = typeAlias;
      this.classifier = classifier;
   }

   @Override
   public final Object invoke() {
      // Throws ClassCastException if the owner's resolver is of another type.
      TypeResolver resolver = (TypeResolver)this.owner.typeResolver;
      TypeParameterBase typeParameter = this.typeParameter;
      TypeDescriptor3 descriptor = this.typeAlias.getTypeDescriptor();
      AbstractAnnotatedType annotatedType;
      if(descriptor != null) {
         annotatedType = descriptor.getAnnotatedType();
      } else {
         annotatedType = null;
      }

      JavaTypeAttributes attributes = JavaTypeAttributes.copy(this.attributes, null, false, null, annotatedType, 31);
      attributes = JavaTypeAttributes.copy(attributes, null, this.classifier.hasTypeParameters(), null, null, 59);
      // The stored attributes stay unchanged; only the copies go to the resolver.
      return resolver.resolve(typeParameter, attributes);
   }
}
