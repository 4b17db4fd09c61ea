// Stand-in for kotlin-reflect (RawTypeImpl) internals that MultiRoleAdapter case enhance names; nothing in the app creates that case.
package unnamed;

/** A raw Java type, flexible between its two bounds. */
public final class RawFlexibleType extends FlexibleType2 {
    public RawFlexibleType(AbstractAnnotatedType lowerBound, AbstractAnnotatedType upperBound) {
        super(lowerBound, upperBound);
    }

    @Override
    public BuilderBase withFlag(boolean nullable) {
        return new RawFlexibleType(lowerBound.makeNullable(nullable), upperBound.makeNullable(nullable));
    }

    @Override
    public BuilderBase withConfig(CastTransformer config) {
        return this;
    }

    @Override
    public BuilderBase withParams(Variance2 attributes) {
        return new RawFlexibleType(lowerBound.replaceAttributes(attributes), upperBound.replaceAttributes(attributes));
    }
}
