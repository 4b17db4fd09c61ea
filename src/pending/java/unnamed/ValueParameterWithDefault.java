/*
 * Value parameter that also holds a lazily built default. Kotlin's lazy runs the supplier on first
 * access and caches the result for later reads.
 */
package unnamed;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ValueParameterWithDefault extends ValueParameterImpl {
  public final Lazy defaultValueLazy;

  public ValueParameterWithDefault(cf0 containingDeclaration, ValueParameterImpl original, int index, ItemCollection2 annotations, ClassIdValue name, t54 outType, boolean declaresDefaultValue, boolean isCrossinline, boolean isNoinline, t54 varargElementType, CompanionObject source, gs2 supplier) {
    super(containingDeclaration, original, index, annotations, name, outType, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source);
    this.defaultValueLazy = LazyKt.lazy(supplier);
  }

  @Override // unnamed.ValueParameterImpl
  public final ValueParameterImpl copy(CallableOwner newOwner, ClassIdValue newName, int newIndex) {
    // requireNonNull throws if the annotations or the type is null, before any copy is built.
    Object annotations = Objects.requireNonNull(getAnnotations());
    Object type = Objects.requireNonNull(getType());
    return new ValueParameterWithDefault(newOwner, null, newIndex, (ItemCollection2) annotations, newName, (t54) type, declaresDefault(), this.crossinline, this.noinline, this.varargElementType, CompanionObject.NONE, new DeferredLambda(18, this));
  }
}
