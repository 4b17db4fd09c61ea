/*
 * A captured type that holds a constructor cache, a delegate, attributes and two flags, and builds
 * modified copies instead of changing itself. The constructor taking two booleans stores
 * everything as given. The int-mask constructor can swap in default attributes or clear
 * nullability, and always sets isRecursive to false. makeNullable, withFlag and refine go through
 * the mask constructor, while replaceAttributes keeps isRecursive.
 */
package unnamed;

import java.util.List;

public final class NewCapturedType extends AbstractAnnotatedType implements CaptureMarker {
    public final BuiltInsRef builtIns;
    public final SupertypeCache captureConstructor;
    public final BuilderBase delegate;
    public final Variance2 attributes;
    public final boolean isMarkedNullable;
    public final boolean isRecursive;

    // mask bit 8 falls back to the default attributes, bit 16 clears the nullable flag
    public NewCapturedType(BuiltInsRef builtIns, SupertypeCache supertypeCache, BuilderBase builderBase, Variance2 variance2, boolean z, int mask) {
        this(builtIns, supertypeCache, builderBase, (mask & 8) != 0 ? Variance2.DEFAULT : variance2, (mask & 16) != 0 ? false : z, false);
    }

    @Override
    public Variance2 getAttributes() {
        return this.attributes;
    }

    @Override
    public ConstructorBase getConstructor() {
        return this.captureConstructor;
    }

    @Override
    public boolean isMarkedNullable() {
        return this.isMarkedNullable;
    }

    @Override
    public ItemMarker getMemberScope() {
        // A new scope object is created on each call rather than kept in a field.
        return ScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true, new String[0]);
    }

    @Override
    public BuilderBase withFlag(boolean z) {
        // Mask 32 has neither bit 8 nor bit 16 set (32 & 8 = 0 and 32 & 16 = 0), so the given
        // attributes and flag are kept and only isRecursive resets to false.
        return new NewCapturedType(this.builtIns, this.captureConstructor, this.delegate, this.attributes, z, 32);
    }

    @Override
    public BuilderBase withConfig(CastTransformer castTransformer) {
        return refine(castTransformer);
    }

    @Override
    public AbstractAnnotatedType makeNullable(boolean z) {
        return new NewCapturedType(this.builtIns, this.captureConstructor, this.delegate, this.attributes, z, 32);
    }

    @Override
    public AbstractAnnotatedType replaceAttributes(Variance2 variance2) {
        return new NewCapturedType(this.builtIns, this.captureConstructor, this.delegate, variance2, this.isMarkedNullable, this.isRecursive);
    }

    @Override
    public NewCapturedType refine(CastTransformer castTransformer) {
        SupertypeCache supertypeCache2 = this.captureConstructor;
        TypeProjection refinedProjection = supertypeCache2.projection.refine(castTransformer);
        // The refined cache keeps the old parameter and gets a SwitchLambda over the old cache
        // only when supertypes exist. Its original points at the first cache in the chain, so
        // refining twice still refers to the unrefined cache.
        SwitchLambda lambdaImpl = supertypeCache2.supertypes != null ? new SwitchLambda(21, supertypeCache2, castTransformer, false) : null;
        SupertypeCache supertypeCache3 = supertypeCache2.original;
        if (supertypeCache3 == null) {
            supertypeCache3 = supertypeCache2;
        }
        SupertypeCache supertypeCache4 = new SupertypeCache(refinedProjection, lambdaImpl, supertypeCache3, supertypeCache2.parameter);
        BuilderBase builderBase = this.delegate;
        if (builderBase == null) {
            builderBase = null;
        }
        return new NewCapturedType(this.builtIns, supertypeCache4, builderBase, this.attributes, this.isMarkedNullable, 32);
    }

    @Override
    public List getArguments() {
        return b32.a;
    }

    public NewCapturedType(BuiltInsRef builtIns, SupertypeCache supertypeCache, BuilderBase builderBase, Variance2 variance2, boolean z, boolean z2) {
        this.builtIns = builtIns;
        this.captureConstructor = supertypeCache;
        this.delegate = builderBase;
        this.attributes = variance2;
        this.isMarkedNullable = z;
        this.isRecursive = z2;
    }
}
