// Stand-in for kotlin-reflect (FlexibleType) internals that MultiRoleAdapter case enhance names; nothing in the app creates that case.
package unnamed;

/** A type between a lower and an upper bound. */
public abstract class FlexibleType2 extends BuilderBase {
    public final AbstractAnnotatedType lowerBound;
    public final AbstractAnnotatedType upperBound;

    public FlexibleType2(AbstractAnnotatedType lowerBound, AbstractAnnotatedType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
