package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JavaTypeParameterImpl extends LazyTypeParameterBase {
  public final TypeVariableWrapper javaTypeParameter;
  public final CacheIndexStore context;

  public JavaTypeParameterImpl(CacheIndexStore context, TypeVariableWrapper javaTypeParameter, int index,
      DeclarationOwner containingDeclaration) {
    super(((ResolverComponents) context.components).storageManager, containingDeclaration,
        new BoundsResolver(context, javaTypeParameter, false),
        ClassIdValue.identifier(javaTypeParameter.typeVariable.getName()), TypeVariance.INVARIANT, false, index,
        ((ResolverComponents) context.components).sourceFactory);
    this.context = context;
    this.javaTypeParameter = javaTypeParameter;
  }

  @Override
  public final List resolveBounds(List bounds) {
    CacheIndexStore context = this.context;
    TypeResolver resolver = ((ResolverComponents) context.components).typeResolver;
    ArrayList resolved = new ArrayList<>(CollectionSizes.sizeOrDefault(bounds, 10));

    // Bounds that match the default predicate, or that the resolver returns null for, are kept
    // unchanged. The output order and count always match the input.
    for (ResolvedType bound : (List<ResolvedType>) bounds) {
      ResolvedType result;
      if (TypeChecks.matches(bound, TypePredicate.DEFAULT, null)
          || (result = resolver.resolveType(
              new ChipSelectionSubscriber(this, false, context, QualifierTarget.TYPE_PARAMETER_BOUNDS, false),
              bound, EmptyItems.INSTANCE, null, false)) == null) {
        result = bound;
      }
      resolved.add(result);
    }

    return resolved;
  }

  /**
   * Upper bounds come from the reflected type variable. If the first bound is Object, the list is
   * treated as empty and the result is one flexible Any..Any? type. So <T> and <T extends Object>
   * both give that single bound, while <T extends Number> gives one converted bound per declared
   * bound.
   */
  @Override
  public final List computeUpperBounds() {
    Type[] bounds = javaTypeParameter.typeVariable.getBounds();
    ArrayList wrapped = new ArrayList<>(bounds.length);
    List boundTypes = wrapped;
    for (Type type : bounds) {
      wrapped.add(new ReflectTypeClassifier(type));
    }

    // A single Object bound counts as no explicit bound
    ReflectTypeClassifier first = (ReflectTypeClassifier) ListHelpers.firstOrNull(boundTypes);
    if (Equality.areEqual(first != null ? first.type : null, Object.class)) {
      boundTypes = EmptyItems.INSTANCE;
    }

    CacheIndexStore context = this.context;
    if (boundTypes.isEmpty()) {
      return ListFactory.of(FlexibleTypeFactory.create(
          ((ResolverComponents) context.components).module.getBuiltIns().anyType(),
          ((ResolverComponents) context.components).module.getBuiltIns().nullableAnyType()));
    }

    ArrayList upperBounds = new ArrayList<>(CollectionSizes.sizeOrDefault(boundTypes, 10));
    for (ReflectTypeClassifier boundType : (List<ReflectTypeClassifier>) boundTypes) {
      upperBounds.add(((CropOverlayManager) context.typeConverter).resolve(boundType,
          AwaitHelper.toAttributes(SupertypeKind.COMMON, false, this, 3)));
    }

    return upperBounds;
  }
}
