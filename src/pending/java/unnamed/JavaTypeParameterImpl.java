/*
 * Describes a type parameter backed by a reflected Java type variable. The base class gets the
 * variable's name from getName, invariant variance, the index, the storage manager and source
 * factory from context.components, and a BoundsResolver. computeUpperBounds turns the declared
 * bounds into types through context.typeConverter, and resolveBounds lets the typeResolver refine
 * a given list of bound types.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class JavaTypeParameterImpl extends LazyTypeParameterBase {
  public final TypeVariableAnnotations javaTypeParameter;
  public final CacheIndexStore context;

  public JavaTypeParameterImpl(CacheIndexStore context, TypeVariableAnnotations javaTypeParameter, int index,
      DeclarationNode containingDeclaration) {
    super(((ResolverComponents) context.components).storageManager, containingDeclaration,
        new BoundsResolver(context, javaTypeParameter, false),
        ClassIdValue.identifier(javaTypeParameter.typeVariable.getName()), Variance.INVARIANT, false, index,
        ((ResolverComponents) context.components).sourceFactory);
    this.context = context;
    this.javaTypeParameter = javaTypeParameter;
  }

  @Override
  public final List resolveBounds(List bounds) {
    CacheIndexStore context = this.context;
    TypeResolver resolver = ((ResolverComponents) context.components).typeResolver;
    // collectionSizeOrDefault sizes the list to the size of bounds, or to 10 when bounds is not a
    // Collection. The result keeps the order and length of bounds.
    ArrayList resolved = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bounds, 10));

    for (AbstractType bound : (List<AbstractType>) bounds) {
      AbstractType result;
      // A bound is kept as it is when TypeChecks.matches accepts it with TypePredicate.DEFAULT, or
      // when resolveType returns null. Otherwise its resolved type replaces it. Resolution runs in
      // a TYPE_PARAMETER_BOUNDS context with no extra annotations.
      if (TypeChecks.matches(bound, TypePredicate.DEFAULT, null)
          || (result = resolver.resolveType(
              new ChipSelectionSubscriber(this, false, context, QualifierTarget.TYPE_PARAMETER_BOUNDS, false),
              bound, EmptyList.INSTANCE, null, false)) == null) {
        result = bound;
      }
      resolved.add(result);
    }

    return resolved;
  }

  /**
   * Upper bounds come from the reflected type variable. If the only bound is Object, the list is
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
    ReflectTypeClassifier first = (ReflectTypeClassifier) CollectionsKt.singleOrNull(boundTypes);
    if (Intrinsics.areEqual(first != null ? first.javaType : null, Object.class)) {
      boundTypes = EmptyList.INSTANCE;
    }

    CacheIndexStore context = this.context;
    if (boundTypes.isEmpty()) {
      return CollectionsKt.listOf(FlexibleTypeFactory.create(
          ((ResolverComponents) context.components).module.getBuiltIns().anyType(),
          ((ResolverComponents) context.components).module.getBuiltIns().nullableAnyType()));
    }

    ArrayList upperBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boundTypes, 10));
    for (ReflectTypeClassifier boundType : (List<ReflectTypeClassifier>) boundTypes) {
      // Bounds are converted in declaration order with attributes built from SupertypeKind.COMMON
      // and this parameter, so <T extends Number & Comparable<T>> gives two upper bounds.
      upperBounds.add(((CropOverlayManager) context.typeConverter).resolve(boundType,
          AwaitHelper.toAttributes(SupertypeKind.COMMON, false, this, 3)));
    }

    return upperBounds;
  }
}
