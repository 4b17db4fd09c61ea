/*
 * Turns raw class types into flexible types whose arguments are replaced by erased bounds.
 * approximateType dispatches on the declaration: a type parameter is replaced by its erased bound
 * from typeParameterResolver and approximated again. A class type has its primary and secondary
 * descriptors each run through projectType, with the flexibleLowerBound and flexibleUpperBound
 * options, and the results are joined. projectType leaves parameterless types alone, approximates
 * an array's element type, turns error types into raw-type errors, and otherwise builds arguments
 * from each parameter's erased bound. get wraps approximateType's result as a projection.
 */
package unnamed;

import java.util.ArrayList;

public final class RawTypeSubstitution extends Transformer3 {
    /**
     * Both option sets are built once and differ only in their flexibility kind.
     */
    public static final RawTypeOptions flexibleLowerBound;
    public static final RawTypeOptions flexibleUpperBound;
    /**
     * Supplies the erased bound of a type parameter to both approximateType and projectType.
     */
    public final BoundEraser typeParameterResolver;

    static {
        flexibleLowerBound = RawTypeOptions.copy(Lazies2.createAttributes(SupertypeKind.COMMON, false, null, 5), FlexibilityKind.FLEXIBLE_LOWER_BOUND, false, null, null, 61);
        flexibleUpperBound = RawTypeOptions.copy(Lazies2.createAttributes(SupertypeKind.COMMON, false, null, 5), FlexibilityKind.FLEXIBLE_UPPER_BOUND, false, null, null, 61);
    }

    public RawTypeSubstitution() {
        final MultiRoleAdapter typeAliasResolver = new MultiRoleAdapter(7);
        typeParameterResolver = new BoundEraser(typeAliasResolver);
    }

    @Override
    public final ProjectionBase get(final TypeModel kotlinType) {
        // Each call builds fresh options and approximates the given type with them.
        return new Projection(approximateType(kotlinType, new RawTypeOptions(SupertypeKind.COMMON, false, false, null, 62)));
    }

    /**
     * Returns the projected type paired with a Boolean that is TRUE only in the final branch,
     * where arguments were rebuilt from parameter bounds; approximateType uses that flag to choose
     * the result type.
     */
    public final FeatureGroup projectType(final AbstractAnnotatedType abstractAnnotatedType, final ClassDecl classNode, final RawTypeOptions javaTypeAttributes) {
        final boolean isEmpty = abstractAnnotatedType.getConstructor().getParameters().isEmpty();
        // A type with no parameters has nothing to erase and is returned unchanged.
        if (isEmpty) {
            return new FeatureGroup(abstractAnnotatedType, Boolean.FALSE);
        }
        // For arrays, the element projection keeps its variance and only its type is approximated;
        // the array's nullability is kept.
        if (TypeChecks.isArrayType(abstractAnnotatedType)) {
            final ProjectionBase typeProjection2 = (ProjectionBase) abstractAnnotatedType.getArguments().get(0);
            final ClassifierType variance = typeProjection2.getVariance();
            final TypeModel kotlinType = typeProjection2.getType();
            return new FeatureGroup(SimpleTypes.create(abstractAnnotatedType.getTypeAttributes(), abstractAnnotatedType.getConstructor(), AspectRatioMatrix.listOf(new Projection(this.approximateType(kotlinType, javaTypeAttributes), variance)), abstractAnnotatedType.isMarkedNullable()), Boolean.FALSE);
        }
        // An error type becomes a raw-type error carrying the constructor's text.
        if (ContinuationIntercept.isErrorType(abstractAnnotatedType)) {
            return new FeatureGroup(ErrorTypeFactory.createErrorType(ErrorCode.ERROR_RAW_TYPE, new String[]{abstractAnnotatedType.getConstructor().toString()}), Boolean.FALSE);
        }
        // The member scope is obtained with this substitution, so members see the erased
        // arguments.
        final ItemMarker memberScope = classNode.getMemberScope(this);
        final Variance2 attributes = abstractAnnotatedType.getTypeAttributes();
        final ConstructorModel constructor = classNode.getConstructor();
        final Iterable parameters = classNode.getConstructor().getParameters();
        final int n = CollectionSizes.sizeOrDefault(parameters, 10);
        final ArrayList list = new ArrayList<>(n);
        for (final TypeParameterBase parameter : (Iterable<TypeParameterBase>) parameters) {
            // One projection per class parameter, in parameter order, each built from that
            // parameter's erased bound.
            list.add(MultiRoleAdapter.toTypeProjection(parameter, javaTypeAttributes, this.typeParameterResolver, this.typeParameterResolver.getErasedBound(parameter, javaTypeAttributes)));
        }
        return new FeatureGroup(SimpleTypes.createWithScope(attributes, constructor, list, abstractAnnotatedType.isMarkedNullable(), memberScope, new RawTypeRefiner(classNode, this, abstractAnnotatedType, javaTypeAttributes)), Boolean.TRUE);
    }

    public final TypeModel approximateType(final TypeModel kotlinType, final RawTypeOptions javaTypeAttributes) {
        final TypeDescriptor3 declaration = kotlinType.getConstructor().getDeclaration();
        if (declaration instanceof TypeParameterBase) {
            // The bound is approximated again, so a bound that is itself a type parameter is
            // resolved in turn.
            return approximateType(typeParameterResolver.getErasedBound((TypeParameterBase) declaration, RawTypeOptions.copy(javaTypeAttributes, null, true, null, null, 59)), javaTypeAttributes);
        }
        if (declaration instanceof ClassDecl) {
            final TypeDescriptor3 upperDeclaration = CommonUtils2.getSecondaryDescriptor(kotlinType).getConstructor().getDeclaration();
            // Both sides must be classes; otherwise an IllegalStateException names both
            // declarations.
            if (!(upperDeclaration instanceof ClassDecl)) {
                throw new IllegalStateException(("For some reason declaration for upper bound is not a class but \"" + upperDeclaration + "\" while for lower it's \"" + declaration + '\"').toString());
            }
            final FeatureGroup projectType = projectType(CommonUtils2.getPrimaryDescriptor(kotlinType), (ClassDecl) declaration, RawTypeSubstitution.flexibleLowerBound);
            final AbstractAnnotatedType abstractAnnotatedType = (AbstractAnnotatedType)projectType.first;
            final boolean booleanValue = (Boolean)projectType.second;
            final FeatureGroup projectType2 = projectType(CommonUtils2.getSecondaryDescriptor(kotlinType), (ClassDecl) upperDeclaration, RawTypeSubstitution.flexibleUpperBound);
            final AbstractAnnotatedType abstractAnnotatedType2 = (AbstractAnnotatedType)projectType2.first;
            final boolean booleanValue2 = (Boolean)projectType2.second;
            // If neither side had its arguments rebuilt, a plain flexible type suffices; otherwise
            // RawFlexibleType marks the pair as raw.
            if (!booleanValue && !booleanValue2) {
                return SimpleTypes.flexible(abstractAnnotatedType, abstractAnnotatedType2);
            }
            return new RawFlexibleType(abstractAnnotatedType, abstractAnnotatedType2);
        }
        // Any other declaration kind goes to throwUnexpected; the null return is reached only if
        // that call returns normally.
        ErrorLogConsumer.throwUnexpected(declaration, "Unexpected declaration kind: ");
        return null;
    }
}
