/*
 * Abstract builder contract: self() returns this same instance, and subclasses set a flag, a
 * CastTransformer config and Variance2 params.
 */
package unnamed;

public abstract class BuilderBase extends KotlinType {
    @Override
    public final BuilderBase self() {
        return this;
    }

    public abstract BuilderBase withFlag(final boolean flag);

    public abstract BuilderBase withConfig(final CastTransformer config);

    public abstract BuilderBase withParams(final Variance2 params);
}
